package debug;

/**
 * Samples the heap of this Java machine and prints it as CSV lines.
 */
public class MemMonitor {
    private long total, free, max;

    public void takeSample() {
        Runtime runtime = Runtime.getRuntime();
        total = runtime.totalMemory();
        free = runtime.freeMemory();
        max = runtime.maxMemory();
    }

    public String outputHeadings() {
        return "total,free,used,max";
    }

    public String outputCurrent() {
        return total + "," + free + "," + (total - free) + "," + max;
    }
}
