/*
 * Runnable that, when run, wraps the stored runnable and completer in an a_2 with a mode argument
 * chosen from type, and submits it through the executor's c.execute.
 */
package unnamed;

public final class PrioritizedRunnable implements Runnable {
    public final int type;
    public final com.google.firebase.concurrent.b executor;
    public final Runnable runnable;
    public final com.google.firebase.concurrent.c completer;

    /**
     * The type comes last here but is stored first, so callers must keep the constructor argument
     * order.
     */
    public PrioritizedRunnable(com.google.firebase.concurrent.b bVar, Runnable runnable, com.google.firebase.concurrent.c cVar, int i) {
        this.type = i;
        this.executor = bVar;
        this.runnable = runnable;
        this.completer = cVar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        com.google.firebase.concurrent.c cVar = this.completer;
        Runnable runnable = this.runnable;
        com.google.firebase.concurrent.b bVar = this.executor;
        // Type 0 passes 0, type 1 passes 2, and every other type, for example 5, passes 1; type
        // numbers and mode numbers do not match one to one.
        switch (i) {
            case 0:
                bVar.c.execute(new com.google.firebase.concurrent.a_2(runnable, cVar, 0));
                return;
            case 1:
                bVar.c.execute(new com.google.firebase.concurrent.a_2(runnable, cVar, 2));
                return;
            default:
                bVar.c.execute(new com.google.firebase.concurrent.a_2(runnable, cVar, 1));
                return;
        }
    }
}
