/*
 * Renders each load state onto the fragment's binding. An error shows a one-button alert and
 * loading changes nothing. A loaded state encodes the share URL into a QR bitmap, loads the
 * profile image with Glide, sets the username, and picks a background and an icon. Because it
 * reads the fragment's binding, it should only run while the view exists, which the fragment's
 * view-scoped collection arranges.
 */
package app.whoo.ui.qr

import androidx.appcompat.app.AlertDialog
import androidx.core.view.drawToBitmap
import app.whoo.R
import app.whoo.extensions.getBitmap
import app.whoo.extensions.shareToInstagram
import app.whoo.model.LoadState
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.flow.FlowCollector

class ShareQrCodeStateCollector(
    private val fragment: ShareQrCodeFragment
) : FlowCollector<LoadState<ShareQrCodeScreenState>> {
    override suspend fun emit(value: LoadState<ShareQrCodeScreenState>) {
        when (value) {
            is LoadState.Error -> {
                // 状態が取れずエラーに
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.unexpected_error_msg)
                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                    .show()
            }
            is LoadState.Loaded -> {
                // 状態が取得出来たのでUIを表示する
                // QRコードを作成
                val barcodeEncoder = BarcodeEncoder()
                // The bitmap is 600 by 600 pixels. If ZXing fails to encode, the WriterException
                // leaves emit and ends the collecting coroutine.
                val qrCodeBitmap =
                    barcodeEncoder.encodeBitmap(
                        value.value.shareUrl,
                        BarcodeFormat.QR_CODE,
                        600,
                        600
                    )

                with(fragment.binding) {
                    qrCode.setImageBitmap(qrCodeBitmap)
                    Glide.with(fragment.requireContext())
                        .load(value.value.myImageUrl)
                        .transform(RoundedCorners(1))
                        .into(myIcon)
                    // Shows the "@name" form rather than usernameTextWithTitle.
                    username.text = value.value.usernameText
                    // Each loaded state replaces this listener. The bitmap is taken at click time,
                    // so it captures whatever background and icon are on screen then, and
                    // drawToBitmap throws if the area is not laid out.
                    shareInstagramButton.setOnClickListener {
                        fragment.shareToInstagram(qrCodeArea.drawToBitmap())
                    }

                    // 共有画像の背景とアイコンをランダム要素で選択する
                    shareBackground.setImageResource(value.value.backgroundDrawableResourceId)
                    // Both getters are random, so every loaded emission, including a reload after
                    // an ID save, can show a different background and icon.
                    emoticon.setImageBitmap(
                        fragment.getBitmap(value.value.iconDrawableResourceId)
                    )
                }
            }
            LoadState.Loading -> {
                // do nothing
            }
        }
    }
}
