// Stand-in for the host's tracer: writes one trace-marker line per call to standard output.
package tracing;

public final class Tracer {

  public static void beginSection(String label) {
    System.out.println("B|" + label);
  }

  public static void endSection() {
    System.out.println("E");
  }

  public static void beginAsyncSection(String label, int cookie) {
    System.out.println("S|" + label + "|" + cookie);
  }

  public static void endAsyncSection(String label, int cookie) {
    System.out.println("F|" + label + "|" + cookie);
  }
}
