package app.threads

import java.util.concurrent.ThreadFactory

/**
 * A [ThreadFactory] implementation which create a new [Thread] decorated with
 * a given [name].
 */
class  NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean,
) : ThreadFactory {
    /**
     * Every thread from one factory gets the same name. Daemon threads do not keep the JVM alive
     * on exit.
     */
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, name).apply { isDaemon = daemon }
    }
}
