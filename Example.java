/*
 * Opens a traced "load" section around an async "fetch" section with cookie 7.
 */
import app.trace.TraceScope;

public class Example {
  public static void main(String[] args) {
    try (TraceScope scope = TraceScope.open("load")) {
      TraceScope.beginLevel("fetch", 7);
      TraceScope.logLevel("fetch", 7);
    }
  }
}
