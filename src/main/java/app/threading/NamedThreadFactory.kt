/*
 * Creates every thread with the same fixed name and the daemon flag chosen at construction.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(val name: String, val daemon: Boolean) : ThreadFactory {
    override fun newThread(runnable: Runnable?): Thread = Thread(runnable, name)
                                                                    .apply { this.isDaemon = daemon }
}
