package kotlinx.coroutines

import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {
    private var useCount = 0L
    private var shutdownRequested = false
    private var unconfinedQueue: ArrayQueue<DispatchedTask<*>>? = null

    // Unconfined uses are counted in the upper 32 bits of the use count.
    private fun delta(unconfined: Boolean) =
        if (unconfined) (1L shl 32) else 1L

    public fun dispatchUnconfined(task: DispatchedTask<*>) {
        unconfinedQueue =
            (unconfinedQueue ?: ArrayQueue()).apply { addLast(task) }
    }

    public fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        // False on an empty or never-created queue lets callers loop until drained; each call runs
        // one task.
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Releases resources of this event loop. Invoked when the use count drops to zero
     * after the loop has been used other than unconfined.
     */
    protected open fun shutdown() {}

    /**
     * Decrements the use count and shuts this event loop down once it is no longer used
     * and [shutdownRequested] is set.
     */
    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        // Any remaining use, unconfined or not, keeps the loop alive.
        if (useCount > 0) return
        // Only set once a non-unconfined use has been counted, so purely unconfined use never
        // shuts down.
        if (shutdownRequested) {
            shutdown()
        }
    }

    /**
     * Increments the use count; a use that is not unconfined marks the loop for shutdown
     * once the count drops back to zero. The caller must call [decrementUseCount] afterwards.
     */
    public fun incrementUseCount(unconfined: Boolean = false) {
        // Each unconfined use adds 2^32, so one unconfined and three other uses give 4294967299.
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /** Whether at least one unconfined use is counted. */
    public val isUnconfinedLoopActive: Boolean
        get() = useCount >= delta(true)
}
