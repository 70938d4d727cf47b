package app.whoo.repository

/**
 * App操作中に必要となるデータを保持する
 */
interface RuntimeDataRepository {

  /**
   * Room画面のカメラボタンを表示し、アニメーションをしたかを保持する
   */
  var isRoomCameraButtonAnimated: Boolean

  /**
   * Runtimeのデータをすべて初期値にする
   */
  fun resetAllData()
}
