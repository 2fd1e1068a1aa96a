/*
 * Shows ROC scatter charts for a list of classifier analyses in a non-modal dialog built on
 * JFreeChart. display hands all work to the Swing event thread and first clears the tabbed pane.
 * For a non-empty list it then builds two charts: an average chart with one single-point series
 * per analysis, and a per-class chart with one series per class holding one point per analysis.
 * Both charts go through createChart, which fixes both axes to 0..1 and attaches a tooltip
 * generator chosen by an option flag. The tooltip generators read serieNames and classesNames,
 * which the chart builders fill in the same index order in which series and items are added.
 */
package classifiers.analysis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Paint;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.labels.XYToolTipGenerator;
import org.jfree.chart.plot.DefaultDrawingSupplier;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

import visualizationbasics.view.MessageDialog;

/**
 *<p>Overview: 
 * Clase que muestra las gráficas ROC de los análisis de clasificadores </p>
 */
public class ROCGraphicConsole extends javax.swing.JDialog {

    /**
     * Analyses to chart; their order sets the series and item indices. display checks for null or
     * empty before building charts.
     */
    private final ArrayList<DataAnalysis> dts;
    /**
     * Holds the most recently created chart; after display it is the per-class chart.
     */
    private JFreeChart freechart;
    /**
     * Source name per analysis, indexed like the series of the average chart; it is allocated once
     * and overwritten on each rebuild.
     */
    private String[] serieNames;
    /**
     * Source name per class and analysis, stored class-major so that index = class * dts.size() +
     * analysis.
     */
    private String[] classesNames;
    
    private ROCGraphicConsole(JDialog parent, ArrayList<DataAnalysis> dts) {
        super(parent);
        this.dts = dts;
        initComponents();
        // Overrides the modal flag set in initComponents, so setVisible in display does not block.
        this.setModal(false);
    }    
    
    
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonPanel = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        dataTabbedPane = new javax.swing.JTabbedPane();
        resultScrollPane = new javax.swing.JScrollPane();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Silhouette Coefficient");
        setModal(true);
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        buttonPanel.add(closeButton);

        getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

        resultScrollPane.setBorder(null);
        resultScrollPane.setAutoscrolls(true);
        // display removes this placeholder tab before it adds the chart tabs.
        dataTabbedPane.addTab("Analysis", resultScrollPane);
        getContentPane().add(dataTabbedPane, java.awt.BorderLayout.CENTER);

        pack();
    }//GEN-END:initComponents

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        this.setVisible(false);
    }//GEN-LAST:event_closeButtonActionPerformed

    
    
    /**
     * Metodo que instancia un objeto de la clase ROCGraphicConsole
     * @param parent
     * @param dts
     * @return ROCGraphicConsole
     */
    public static ROCGraphicConsole getInstance(JDialog parent, ArrayList<DataAnalysis> dts) {
        return new ROCGraphicConsole(parent, dts);
    }
    
    /**
     * Each analysis becomes its own one-point series at (getTFP, getAvgRecall), keyed by its
     * source name, so series index i matches dts index i and serieNames[i].
     */
    public void generateAvgROCChart() {
        XYSeriesCollection dataset = new XYSeriesCollection();
        if (serieNames == null) {
            serieNames = new String[dts.size()];
        }
        for (int i = 0; i < dts.size(); i++) {
            XYSeries series = new XYSeries(dts.get(i).getSource());
            series.add(dts.get(i).getTFP(), dts.get(i).getAvgRecall());
            dataset.addSeries(series);
            serieNames[i] = dts.get(i).getSource();
        }
        // Option 0 selects the tooltip that looks names up by series index alone.
        freechart = createChart(dataset, 0);
        dataTabbedPane.addTab("Average ROC Graphic", new ChartPanel(freechart));
    }

    public void generateClassROCChart() {
        XYSeriesCollection dataset = new XYSeriesCollection();
        int k = 0;
        if (dts != null && !dts.isEmpty()) {
            // The class count comes from the first analysis; every analysis needs FPR and recall
            // arrays at least that long.
            for (int j = 0; j < dts.get(0).FPR.length; j++) {
                // autoSort off keeps item i as analysis i, whatever the FPRs' order.
                XYSeries series = new XYSeries("Class " + j, false);
                for (int i = 0; i < dts.size(); i++) {
                    if (classesNames == null) {
                        // Sized once as classes times analyses; with 3 classes and 2 analyses it
                        // has 6 slots.
                        classesNames = new String[dts.get(0).FPR.length * dts.size()];
                    }
                    // k counts up across both loops, so it equals j * dts.size() + i. In the
                    // 3-by-2 example, class 1 of analysis 0 goes to slot 2, which is the index
                    // ClassToolTipGenerator computes for series 1, item 0.
                    classesNames[k] = dts.get(i).source;
                    k++;
                    series.add(dts.get(i).FPR[j], dts.get(i).recall[j]);
                }
                dataset.addSeries(series);
            }
        }
        
        // Option 1 selects the class-indexed tooltip.
        freechart = createChart(dataset, 1);
        dataTabbedPane.addTab("Classes ROC Graphic", new ChartPanel(freechart));
    }
    
    
    /**
     * Metodo que muestra la consola
     */
    public void display(String title) {
        MessageDialog md = MessageDialog.show(null, "Performing Classifier Analysis...");
        Runnable t = new Runnable() {
            @Override
            public void run() {
                md.close();
                ROCGraphicConsole.this.setTitle(title);
                ROCGraphicConsole.this.setMinimumSize(new Dimension(500, 500));
                ROCGraphicConsole.this.setPreferredSize(new Dimension(500, 500));
                // Clearing first removes the placeholder tab and any charts from an earlier
                // display call, so repeated calls rebuild the tabs rather than add copies.
                dataTabbedPane.removeAll();
                // With no analyses the dialog opens with no tabs at all.
                if (dts != null && !dts.isEmpty()) {
                    generateAvgROCChart();
                    generateClassROCChart();
                }
                ROCGraphicConsole.this.setVisible(true);
            }
        };
        SwingUtilities.invokeLater(t);
    }

    /**
     * Metodo que crea una serie para graficar
     * @param label
     * @param TFP
     * @param TTP
     * @return XYSeries
     */
    public XYSeries createSerie(String label, double TFP, double TTP) {
        XYSeries xyseries = new XYSeries(label);
        xyseries.add(TFP, TTP);
        return xyseries;
    }
    
    
    /**
     * Any option other than 0 or 1 leaves the tooltip generator that the factory installed in
     * place.
     */
    private JFreeChart createChart(XYDataset dataset, int option) {
        JFreeChart chart = ChartFactory.createScatterPlot(
                "ROC Graphic", "False Positive Rate", "True Positive Rate",
                dataset, PlotOrientation.VERTICAL, true, true, false);
        chart.setBackgroundPaint(Color.WHITE);

        XYPlot plot = (XYPlot) chart.getPlot();

        NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
        rangeAxis.setAutoRangeIncludesZero(false);
        plot.setDomainGridlinePaint(Color.BLACK);
        plot.setRangeGridlinePaint(Color.BLACK);

        NumberAxis domain = (NumberAxis) plot.getDomainAxis();
        // The explicit ranges here and on the range axis override auto-ranging, fixing both axes
        // to 0..1 in steps of 0.1, the full extent of ROC space.
        domain.setRange(0, 1);
        domain.setTickUnit(new NumberTickUnit(.10));
        domain.setVerticalTickLabels(true);

        rangeAxis.setRange(0.00, 1);
        rangeAxis.setTickUnit(new NumberTickUnit(.10));
        plot.setOutlinePaint(Color.BLACK);
        plot.setOutlineStroke(new BasicStroke(1.0f));
        plot.setBackgroundPaint(Color.white);
        plot.setDomainCrosshairVisible(true);
        plot.setRangeCrosshairVisible(true);
        Paint[] paintArray = {Color.RED,
            Color.BLUE,
            Color.GREEN,
            Color.MAGENTA,
            Color.CYAN,
            Color.ORANGE,
            Color.BLACK,
            Color.DARK_GRAY,
            Color.GRAY,
            Color.LIGHT_GRAY,
            Color.YELLOW};
        // Series colours come from this sequence in series order; past eleven series the supplier
        // starts again from the first colour.
        plot.setDrawingSupplier(new DefaultDrawingSupplier(paintArray,
        DefaultDrawingSupplier.DEFAULT_OUTLINE_PAINT_SEQUENCE,
        DefaultDrawingSupplier.DEFAULT_STROKE_SEQUENCE,
        DefaultDrawingSupplier.DEFAULT_OUTLINE_STROKE_SEQUENCE,
        DefaultDrawingSupplier.DEFAULT_SHAPE_SEQUENCE));

        // The cast relies on the scatter-plot factory installing an XYLineAndShapeRenderer.
        XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) plot.getRenderer();
        renderer.setBaseShapesVisible(true);
        renderer.setBaseShapesFilled(true);
        renderer.setDrawOutlines(true);
        
        renderer.setBaseItemLabelsVisible(true);
        if (option == 0) {
            renderer.setBaseToolTipGenerator(new ModelToolTipGenerator());
        } else if (option == 1) {
            renderer.setBaseToolTipGenerator(new ClassToolTipGenerator());
        }
        return chart;
    }
    
    
    class ModelToolTipGenerator implements XYToolTipGenerator {

        @Override
        public String generateToolTip(XYDataset dataset, int series, int item) {
            // Each series of the average chart holds one point, so the series index alone
            // identifies the analysis.
            return serieNames[series] + " (" + dataset.getXValue(series, item) + "," + dataset.getYValue(series, item) + ")";
        }
    }

    class ClassToolTipGenerator implements XYToolTipGenerator {

        @Override
        public String generateToolTip(XYDataset dataset, int series, int item) {
            // Here the series is the class and the item is the analysis, matching the class-major
            // layout of classesNames.
            return classesNames[series * dts.size() + item] + " (" + dataset.getXValue(series, item) + "," + dataset.getYValue(series, item) + ")";
        }
    }


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JTabbedPane dataTabbedPane;
    private javax.swing.JScrollPane resultScrollPane;
    // End of variables declaration//GEN-END:variables

}
