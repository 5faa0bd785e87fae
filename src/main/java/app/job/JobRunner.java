/*
 * Pairs a Runnable with a done flag so that runJob starts it at most once per JobRunner.
 */
package app.job;

/**
 * Runs one queued job on a worker thread.
 */
public final class JobRunner {
    public final Runnable job;
    public boolean done;

    public JobRunner(Runnable job) {
        this.job = job;
    }

    /**
     * Runs the job once; later calls do nothing.
     */
    public static void runJob(JobRunner runner) {
        if (runner.done) {
            return;
        }
        // The flag is set before run, so a job that throws still counts as done.
        runner.done = true;
        runner.job.run();
    }
}
