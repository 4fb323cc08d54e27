package kotlinx.coroutines

internal abstract class JobNode<out J : Job>(@JvmField public val job: J) : CompletionHandlerBase(), DisposableHandle, Incomplete {
    /**
     * Casts to JobSupport, so the job must be one; removes this handler from it.
     */
    public override fun dispose() { (job as JobSupport).removeNode(this) }
    public override val isActive: Boolean get() = true
    public override val list: NodeList? get() = null

    public override fun toString(): String = "${this::class.java.simpleName}@${Integer.toHexString(System.identityHashCode(this))}[job@${Integer.toHexString(System.identityHashCode(job))}]"
}
