package app.trace;

import tracing.Tracer;

/**
 * AutoCloseable wrapper over {@link Tracer} sections.
 */
public final class TraceScope implements AutoCloseable {

  private TraceScope(String message) {
    // The section starts at construction, so open() has begun it before the try body runs.
    begin(message);
  }

  /** Opens a trace section. Pair with {@link #end}; {@link #open} is the try-with-resources entry. */
  public static void begin(String message) {
    Tracer.beginSection(truncateMessage(message));
  }

  /** Opens a section identified by the given cookie; close it with {@link #logLevel}. */
  public static void beginLevel(String message, int cookie) {
    Tracer.beginAsyncSection(truncateMessage(message), cookie);
  }

  // Labels over 124 characters are cut to 124 and marked with "...".
  private static String truncateMessage(String message) {
    // Exactly 124 characters stay as they are; any longer label ends at 127
    // characters. A null message throws NullPointerException here.
    return message.length() > 124
        ? message.substring(0, 124) + "..."
        : message;
  }

  /** Closes the section opened by {@link #begin}/{@link #open}. */
  public static void end() {
    Tracer.endSection();
  }

  /** Closes the section opened by {@link #beginLevel} with the same message and cookie. */
  public static void logLevel(String message, int cookie) {
    // Truncating as beginLevel does keeps this label identical to the begin label for long
    // messages.
    Tracer.endAsyncSection(truncateMessage(message), cookie);
  }

  /** Opens a section that closes when the try-with-resources block exits. */
  public static TraceScope open(String message) {
    return new TraceScope(message);
  }

  @Override
  public void close() {
    end();
  }

}
