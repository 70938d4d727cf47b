package app.whoo.ui.message.reply

/** A view that shows how far a message has been swiped towards a reply. */
interface SwipeProgressHandleable {
    var progress: Float
}
