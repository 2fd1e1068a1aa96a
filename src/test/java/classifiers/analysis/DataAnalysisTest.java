/*
 * Checks DataAnalysis rates for seven instances against fractions worked out by hand.
 */
package classifiers.analysis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DataAnalysisTest {

    @Test
    public void ratesOfThreeClassesWithOneNeverReal() {
        // Class 2 is only ever predicted: its recall has no denominator and is 0.
        DataAnalysis dt = new DataAnalysis("model", new int[]{0, 0, 0, 1, 1, 1, 1}, new int[]{0, 0, 1, 1, 1, 1, 2});
        assertArrayEquals(new float[]{2f / 3, 3f / 4, 0}, dt.recall, 1e-6f);
        // Class 1 has one false positive among the three instances not of class 1. Class 2 has one
        // among all seven.
        assertArrayEquals(new float[]{0, 1f / 3, 1f / 7}, dt.FPR, 1e-6f);
        assertEquals(17f / 36, dt.getAvgRecall(), 1e-6f);
        // 10/63 = (0 + 1/3 + 1/7) / 3.
        assertEquals(10f / 63, dt.getTFP(), 1e-6f);
        String html = dt.getTotalAnalysisHMTL();
        assertTrue(html.startsWith("<html>"));
        assertTrue(html.contains("model"));
        // 5/7 is the accuracy, five of seven right, in Float.toString form.
        assertTrue(html.contains(Float.toString(5f / 7)));
    }
}
