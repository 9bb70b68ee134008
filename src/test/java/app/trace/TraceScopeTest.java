/*
 * Checks the trace markers TraceScope prints by capturing standard output for each test and
 * comparing its lines with the expected ones.
 */
package app.trace;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TraceScopeTest {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  /**
   * Keeps the real stream so restore can put it back after each test.
   */
  private final PrintStream stdout = System.out;

  @Before
  public void capture() {
    System.setOut(new PrintStream(out, true));
  }

  @After
  public void restore() {
    System.setOut(stdout);
  }

  private void expect(String... lines) {
    // Splitting on any line break makes the check independent of the platform separator, and split
    // drops the empty string after the final newline.
    assertArrayEquals(lines, out.toString().split("\\R"));
  }

  @Test
  public void scopedSectionHoldsHandSection() {
    try (TraceScope scope = TraceScope.open("outer")) {
      TraceScope.begin("inner");
      TraceScope.end();
    }
    expect("B|outer", "B|inner", "E", "E");
  }

  @Test
  public void asyncSectionEndsUnderItsLabelAndCookie() {
    TraceScope.beginLevel("job", 3);
    TraceScope.logLevel("job", 3);
    expect("S|job|3", "F|job|3");
  }

  @Test
  public void cutsOnlyLabelsOver124() {
    String max = "a".repeat(124);
    String over = max + "b";
    TraceScope.begin(max);
    TraceScope.begin(over);
    TraceScope.beginLevel(over, 1);
    TraceScope.logLevel(over, 1);
    // A 125-character label keeps its first 124 characters plus "...", while one of exactly 124
    // stays whole.
    expect("B|" + max, "B|" + max + "...", "S|" + max + "...|1", "F|" + max + "...|1");
  }
}
