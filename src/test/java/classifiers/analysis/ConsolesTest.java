/*
 * Exercises the two Swing consoles: the summary console's label text, where generateROC puts its
 * points, and the ROC console's tabs, tooltip and the thread that builds them. Tests open real
 * windows, so the @After hook disposes every window the JVM lists. waitShown polls instead of
 * assuming display() has shown the window when it returns. find searches the component tree
 * depth-first.
 */
package classifiers.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.junit.After;
import org.junit.Test;

public class ConsolesTest {

    @After
    public void disposeWindows() {
        // Window.getWindows also lists windows never shown or already hidden, so each test starts
        // without leftovers from the previous one.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    private static void waitShown(Window w) throws InterruptedException {
        // At most 500 waits of 20 ms, about ten seconds, before the assertion fails.
        for (int i = 0; i < 500 && !w.isShowing(); i++) {
            Thread.sleep(20);
        }
        assertTrue(w.isShowing());
    }

    /**
     * Returns the first match in component order, checking a child before its descendants; null
     * when nothing matches.
     */
    private static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void analysisConsoleShowsTheSummary() throws Exception {
        // One of three predictions is wrong. The label must show exactly the HTML that the
        // analysis produces.
        DataAnalysis dt = new DataAnalysis("svm", new int[]{0, 1, 1}, new int[]{0, 1, 0});
        ClassifierAnalysisConsole console = ClassifierAnalysisConsole.getInstance(null, dt);
        console.display("Analysis");
        waitShown(console);
        assertEquals(dt.getTotalAnalysisHMTL(), find(console.getContentPane(), JLabel.class).getText());
    }

    @Test
    public void rocPointsAreDrawnWithYGrowingUpward() {
        // Built with no analysis, because only generateROC is called here.
        ClassifierAnalysisConsole console = ClassifierAnalysisConsole.getInstance(null, null);
        Dimension size = new Dimension(500, 500);
        // x = 40 + 440 * 0.5 = 260; y = 40 + 440 * 0.25 = 150 from the bottom, row 349.
        BufferedImage one = console.generateROC(size, 0.5, 0.25);
        assertEquals(Color.RED.getRGB(), one.getRGB(260, 349));
        // The mirrored row must stay blank, which proves y is measured from the bottom edge.
        assertEquals(Color.WHITE.getRGB(), one.getRGB(260, 150));
        BufferedImage many = console.generateROC(size, new float[]{0.5f, 0.1f}, new float[]{0.25f, 0.9f},
                new Color[]{Color.BLUE, Color.GREEN});
        assertEquals(Color.BLUE.getRGB(), many.getRGB(260, 349));
        // Second point: x = 40 + 440 * 0.1 = 84 and y = 40 + 440 * 0.9 = 436 from the bottom, so
        // row 499 - 436 = 63. Colours are matched to points by index.
        assertEquals(Color.GREEN.getRGB(), many.getRGB(84, 63));
    }

    @Test
    public void rocConsoleShowsBothChartsAndNamesTheRightModel() throws Exception {
        // Class 0: model A has FPR 0.5 and recall 0.5, model B has FPR 0 and recall 1.
        DataAnalysis a = new DataAnalysis("A", new int[]{0, 0, 1, 1}, new int[]{0, 1, 0, 1});
        DataAnalysis b = new DataAnalysis("B", new int[]{0, 0, 1, 1}, new int[]{0, 0, 1, 1});
        ROCGraphicConsole console = ROCGraphicConsole.getInstance(null, new ArrayList<>(Arrays.asList(a, b)));
        JTabbedPane tabs = find(console.getContentPane(), JTabbedPane.class);
        // compareAndSet(false, ...) records true the first time a tab is added off the event
        // dispatch thread, and never clears it afterwards.
        AtomicBoolean builtOffEdt = new AtomicBoolean();
        tabs.addContainerListener(new ContainerAdapter() {
            @Override
            public void componentAdded(ContainerEvent e) {
                builtOffEdt.compareAndSet(false, !SwingUtilities.isEventDispatchThread());
            }
        });
        console.display("ROC");
        waitShown(console);
        assertFalse("chart tabs must be built on the event dispatch thread", builtOffEdt.get());
        assertEquals(2, tabs.getTabCount());
        assertEquals("Average ROC Graphic", tabs.getTitleAt(0));
        assertEquals("Classes ROC Graphic", tabs.getTitleAt(1));
        XYPlot plot = ((ChartPanel) tabs.getComponentAt(1)).getChart().getXYPlot();
        // Series 0, item 0 of the per-class chart must be labelled with model A's name and its two
        // class-0 rates.
        assertEquals("A (0.5,0.5)", plot.getRenderer().getToolTipGenerator(0, 0).generateToolTip(plot.getDataset(), 0, 0));
    }
}
