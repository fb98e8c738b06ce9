/*
 * Runs with a task context and continuation, returning any object.
 */
package clock;

public interface SuspendTask {
    abstract Object execute(TaskContext ctx, wk.d_2<? super tk.t_2> continuation);
}
