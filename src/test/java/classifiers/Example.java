/*
 * Builds three analyses from hand-written predictions for the same 30 instances, ten of each
 * class. It opens the single-model console for the first analysis and the ROC console for all
 * three. Then it shows a panel for a fresh SVMComp inside a confirm dialog. Only when OK is
 * pressed does it call finished(), so the edited values reach the component before they are
 * printed.
 */
package classifiers;

import classifiers.analysis.ClassifierAnalysisConsole;
import classifiers.analysis.DataAnalysis;
import classifiers.analysis.ROCGraphicConsole;
import classifiers.svm.SVMComp;
import classifiers.svm.SVMParamView;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Shows the analysis console and the ROC console for three models of a 3-class problem, then the
 * SVM parameters panel as a pipeline host would.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        int[] real = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        ArrayList<DataAnalysis> dts = new ArrayList<>();
        // SVM gets 26 of 30 right: recall is 0.9, 0.8, 0.9 and FPR is 0, 0.1, 0.1. For example,
        // the two class-1 instances predicted as 2 give class 2 an FPR of 2 / 20.
        dts.add(new DataAnalysis("SVM", real,
                new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 1}));
        dts.add(new DataAnalysis("KNN", real,
                new int[]{0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 1, 1, 1, 1, 1, 1, 0, 0, 2, 2, 2, 2, 2, 2, 2, 1, 1, 0, 2, 2}));
        dts.add(new DataAnalysis("Naive Bayes", real,
                new int[]{0, 0, 0, 0, 0, 1, 1, 1, 2, 2, 1, 1, 1, 1, 0, 0, 0, 2, 2, 2, 2, 2, 2, 1, 1, 1, 0, 0, 2, 2}));
        ClassifierAnalysisConsole.getInstance(null, dts.get(0)).display("Classifier Analysis");
        ROCGraphicConsole.getInstance(null, dts).display("ROC Graphics");

        SVMComp comp = new SVMComp();
        SVMParamView view = new SVMParamView(comp);
        if (JOptionPane.showConfirmDialog(null, view, "SVM", JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            // Must come before the getters. Until it runs the component still holds its defaults.
            view.finished();
            System.out.println("Training set: " + comp.getTrainingSet() + ", cost: " + comp.getCost()
                    + ", kernel: " + comp.getKernelType() + ", shrinking: " + comp.isShrinking());
        }
    }
}
