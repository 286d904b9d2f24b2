package sound;

import java.util.LinkedList;

/**
 * A fixed number of threads running tasks in the order they are given. Each thread calls
 * threadStarted before its first task and threadStopped after its last.
 */
public class ThreadPool {
    private Thread[] threads;
    private LinkedList taskQueue = new LinkedList();
    private boolean alive = true;

    public ThreadPool(int numThreads) {
        threads = new Thread[numThreads];
        for (int i = 0; i < numThreads; i++) {
            threads[i] = new PooledThread();
            threads[i].start();
        }
    }

    public void runTask(Runnable task) {
        synchronized (taskQueue) {
            if (alive) {
                taskQueue.add(task);
                taskQueue.notify();
            }
        }
    }

    /**
     * Drops the waiting tasks and stops every thread at once.
     */
    public void close() {
        synchronized (taskQueue) {
            alive = false;
            taskQueue.clear();
        }
        for (int i = 0; i < threads.length; i++)
            threads[i].interrupt();
    }

    /**
     * Lets the threads finish the waiting tasks, then waits for them to end.
     */
    public void join() {
        synchronized (taskQueue) {
            alive = false;
            taskQueue.notifyAll();
        }
        for (int i = 0; i < threads.length; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }

    protected void threadStarted() {
    }

    protected void threadStopped() {
    }

    /**
     * The next task, or null once the pool is closed and no task waits.
     */
    private Runnable getTask() throws InterruptedException {
        synchronized (taskQueue) {
            while (taskQueue.isEmpty()) {
                if (!alive)
                    return null;
                taskQueue.wait();
            }
            return (Runnable) taskQueue.removeFirst();
        }
    }

    private class PooledThread extends Thread {
        PooledThread() {
            setDaemon(true);
        }

        public void run() {
            threadStarted();
            while (!isInterrupted()) {
                Runnable task;
                try {
                    task = getTask();
                } catch (InterruptedException ex) {
                    break;
                }
                if (task == null)
                    break;
                try {
                    task.run();
                } catch (RuntimeException ex) {
                    ex.printStackTrace();
                }
            }
            threadStopped();
        }
    }
}
