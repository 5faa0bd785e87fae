package app.bridge

/**
 * The shared delegate seen as the listener of animation and reward events: one class, many kinds
 * (kinds 16, 18 and 28 serve the task runner's guide animations and the daily reward).
 */
typealias ItemClickListener = MultiDelegate
