/*
 * Shows one classifier analysis as text in a non-modal dialog and can render ROC-space scatter
 * images. Callers get an instance through getInstance and then call display, which shows a
 * progress message and hands the label filling and the showing of the window to the Swing event
 * thread. The two generateROC methods do not use the dialog's state. Each paints a white
 * background, axes and a red diagonal onto an image, then marks one or more points for false- and
 * true-positive rates. Each returns a vertically flipped copy, so that larger true-positive rates
 * appear higher.
 */
package classifiers.analysis;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import visualizationbasics.view.MessageDialog;

/**
 *<p>Overview: 
 * Clase que muestra los resultados del análisis de un clasificador </p>
 */
public class ClassifierAnalysisConsole extends javax.swing.JDialog {

    /**
     * Analysis whose HTML summary fills the result label; it may be null, in which case the label
     * keeps its placeholder text.
     */
    private final DataAnalysis dt;

    private ClassifierAnalysisConsole(JDialog parent, DataAnalysis dt) {
        super(parent);
        this.dt = dt;
        initComponents();
        // initComponents sets the dialog modal, so this call must come after it to leave the
        // dialog non-modal; a modal dialog would make setVisible in display block until the dialog
        // closes.
        this.setModal(false);
    }    
    
    
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonPanel = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        dataTabbedPane = new javax.swing.JTabbedPane();
        resultScrollPane = new javax.swing.JScrollPane();
        resultPanel = new javax.swing.JPanel();
        resultLabel = new javax.swing.JLabel();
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
        resultPanel.setLayout(new java.awt.GridBagLayout());

        resultLabel.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 14));
        resultLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        resultLabel.setText("jLabel1");
        resultLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints ();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        // The label sits in a single GridBag cell that fills both directions inside a scroll pane,
        // so long analysis text can be scrolled.
        resultPanel.add(resultLabel, gridBagConstraints1);

        resultScrollPane.setViewportView(resultPanel);

        dataTabbedPane.addTab("Analysis", resultScrollPane);

        getContentPane().add(dataTabbedPane, java.awt.BorderLayout.CENTER);

        // pack sizes the dialog from the placeholder label; display later sets a 500 by 500
        // minimum and preferred size.
        pack();
    }//GEN-END:initComponents

    private void closeButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_closeButtonActionPerformed
        // Only hides the dialog, so it can be shown again; closing through the window frame
        // disposes it instead, because of the default close operation.
        this.setVisible(false);
    }//GEN-LAST:event_closeButtonActionPerformed

    
    
    /**
     * Metodo que instancia un objeto de la clase ClassifierAnalysisConsole
     * @param parent
     * @param dt
     * @return ClassifierAnalysisConsole
     */
    public static ClassifierAnalysisConsole getInstance(JDialog parent, DataAnalysis dt) {
        return new ClassifierAnalysisConsole(parent, dt);
    }
    
    
    
    /**
     * Rates are expected in 0 to 1; values outside that range put the point outside the plotted
     * square or off the image. A zero or negative width or height makes the BufferedImage
     * constructor throw IllegalArgumentException.
     */
    public BufferedImage generateROC(Dimension size, double TFP, double TTP) {
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = (Graphics2D) image.getGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int SPACE = 20;
        int sphereDiameter = 16;

        // Fondo y origen

        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, size.width, size.height);
        g2.setColor(Color.BLACK);
        g2.setStroke(new BasicStroke(2f));
        // In drawing coordinates these axes lie along row 20 and column 20; after the flip at the
        // end, the horizontal one sits near the bottom edge.
        g2.drawLine(SPACE / 2, SPACE, size.width - SPACE, SPACE);
        g2.drawLine(SPACE, SPACE / 2, SPACE, size.height - SPACE);
        g2.setStroke(new BasicStroke(1f));
        g2.setColor(Color.RED);
        // This diagonal runs from the top-left margin to the bottom-right margin; after flipping
        // it becomes the chance line rising from bottom-left to top-right.
        g2.drawLine(SPACE / 2, SPACE / 2, size.width - SPACE, size.height - SPACE);

        // Graficar puntos

        g2.setStroke(new BasicStroke(3f));
        // Example with a 300 by 300 size and TFP 0.5: x = 40 + (int)(240 * 0.5) = 160; the same
        // formula with TTP 0.5 gives y = 160 before the flip.
        int xTFP = 2 * SPACE + (int) ((size.width - 3 * SPACE) * TFP);
        int yTTP = 2 * SPACE + (int) ((size.height - 3 * SPACE) * TTP);
        // Dibuja esferas
        g2.setColor(Color.RED);
        // Subtracting half the 16-pixel diameter centres the oval on the point, so in the example
        // its box starts at 152.
        g2.fillOval(xTFP - sphereDiameter / 2, yTTP - sphereDiameter / 2, sphereDiameter, sphereDiameter);
        g2.setColor(Color.BLACK);
        g2.drawOval(xTFP - sphereDiameter / 2, yTTP - sphereDiameter / 2, sphereDiameter, sphereDiameter);
        g2.setStroke(new BasicStroke(1f));

        // Invierte la imagen verticalmente
        BufferedImage refimage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        // Row i of the result copies row height - 1 - i of the drawing, so in the example the
        // point centre at row 160 lands at row 139, and y grows upward as on a usual chart.
        for (int i = 0; i < size.height; i++) {
            for (int j = 0; j < size.width; j++) {
                refimage.setRGB(j, i, image.getRGB(j, size.height - i - 1));
            }
        }
        return refimage;
    }

    
    
    /**
     * Plots one point per entry of TFP. TTP and colors are parallel arrays read at the same index
     * and must be at least as long as TFP, otherwise an ArrayIndexOutOfBoundsException is thrown.
     * An empty TFP gives only the axes and diagonal.
     */
    public BufferedImage generateROC(Dimension size, float[] TFP, float[] TTP, Color[] colors) {
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = (Graphics2D) image.getGraphics();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        int SPACE = 20;
        int sphereDiameter = 18;

        // Fondo y origen

        g2.setColor(Color.WHITE);
        g2.fillRect(0, 0, size.width, size.height);
        g2.setColor(Color.BLACK);
        g2.setStroke(new BasicStroke(2f));
        g2.drawLine(SPACE / 2, SPACE, size.width - SPACE, SPACE);
        g2.drawLine(SPACE, SPACE / 2, SPACE, size.height - SPACE);
        g2.setStroke(new BasicStroke(1f));
        g2.setColor(Color.RED);
        g2.drawLine(SPACE / 2, SPACE / 2, size.width - SPACE, size.height - SPACE);

        // Graficar puntos

        g2.setStroke(new BasicStroke(3f));
        for (int i = 0; i < TFP.length; i++) {
            int xTFP = 2 * SPACE + (int) ((size.width - 3 * SPACE) * TFP[i]);
            int yTTP = 2 * SPACE + (int) ((size.height - 3 * SPACE) * TTP[i]);
            // Dibuja esferas
            g2.setColor(colors[i]);
            g2.fillOval(xTFP - sphereDiameter / 2, yTTP - sphereDiameter / 2, sphereDiameter, sphereDiameter);
            g2.setColor(Color.BLACK);
            g2.drawOval(xTFP - sphereDiameter / 2, yTTP - sphereDiameter / 2, sphereDiameter, sphereDiameter);
        }
        g2.setStroke(new BasicStroke(1f));

        // Invierte la imagen verticalmente
        BufferedImage refimage = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < size.height; i++) {
            for (int j = 0; j < size.width; j++) {
                // Same vertical flip as the single-point version: output row i comes from drawing
                // row height - 1 - i.
                refimage.setRGB(j, i, image.getRGB(j, size.height - i - 1));
            }
        }
        return refimage;
    }
    
    
    
    
    /**
     * Metodo que muestra la consola
     */
    public void display(String title) {
        // The progress message is closed as soon as the event dispatch thread runs the update, before
        // the label is filled. display returns without waiting for the dialog.
        MessageDialog md = MessageDialog.show(null, "Performing Classifier Analysis...");
        // All work that touches Swing components runs inside this Runnable on the event dispatch
        // thread.
        Runnable t = new Runnable() {
            @Override
            public void run() {
                md.close();
                ClassifierAnalysisConsole.this.setTitle(title);
                ClassifierAnalysisConsole.this.setMinimumSize(new Dimension(500, 500));
                ClassifierAnalysisConsole.this.setPreferredSize(new Dimension(500, 500));
                if (dt != null) {
                    // The text is read when the event thread runs this code, not when display is
                    // called.
                    resultLabel.setText(dt.getTotalAnalysisHMTL());
                }
                ClassifierAnalysisConsole.this.setVisible(true);
            }
        };
        SwingUtilities.invokeLater(t);
    }
    
    


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton closeButton;
    private javax.swing.JTabbedPane dataTabbedPane;
    private javax.swing.JLabel resultLabel;
    private javax.swing.JPanel resultPanel;
    private javax.swing.JScrollPane resultScrollPane;
    // End of variables declaration//GEN-END:variables

}
