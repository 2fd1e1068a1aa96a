/*
 * Turns two parallel arrays of real and predicted class numbers into per-class recall and false
 * positive rates and an overall accuracy, all computed once in the constructor. The other methods
 * only average or format these stored results. The two means give the point a model takes on an
 * average ROC chart. The rate arrays are package-visible, and the tests read them directly.
 */
package classifiers.analysis;

/**
 *<p>Overview: 
 * Resultado de comparar las clases predichas por un modelo con las clases reales </p>
 */
public class DataAnalysis {

    /**
     * Name of the model whose predictions were analysed.
     */
    String source;
    /**
     * recall[c]: instances of real class c predicted as c over the instances of real class c.
     */
    float[] recall;
    /**
     * FPR[c]: instances of another real class predicted as c over the instances whose real class
     * is not c.
     */
    float[] FPR;
    private final int instances;
    /**
     * Share of instances whose predicted class equals the real one; 0 when there are no instances.
     */
    private final float accuracy;

    /**
     * Both arrays hold one class per instance, numbered 0..k-1, where k is one more than the
     * largest class in either array. A rate whose denominator is 0 is 0.
     */
    public DataAnalysis(String source, int[] realClasses, int[] predictedClasses) {
        this.source = source;
        this.instances = realClasses.length;
        // k is found first so every counting array has a slot for each class that appears,
        // including a class that is only ever predicted. Classes must be non-negative.
        // predictedClasses must be at least as long as realClasses, because both are read up to
        // that length.
        int k = 0;
        for (int i = 0; i < instances; i++) {
            k = Math.max(k, Math.max(realClasses[i], predictedClasses[i]) + 1);
        }
        int[] real = new int[k];
        int[] truePositives = new int[k];
        int[] falsePositives = new int[k];
        int correct = 0;
        // One pass counts, per class, how often it is real, how often it is predicted right and
        // how often it is predicted wrongly. A wrong prediction counts against the predicted
        // class, not the real one.
        for (int i = 0; i < instances; i++) {
            real[realClasses[i]]++;
            if (realClasses[i] == predictedClasses[i]) {
                truePositives[realClasses[i]]++;
                correct++;
            } else {
                falsePositives[predictedClasses[i]]++;
            }
        }
        recall = new float[k];
        FPR = new float[k];
        // Example with real {0,0,0,1,1,1,1} and predicted {0,0,1,1,1,1,2}: real counts are 3,4,0,
        // true positives 2,3,0 and false positives 0,1,1. So recall is 2/3, 3/4, 0 and FPR is 0,
        // 1/3, 1/7.
        for (int c = 0; c < k; c++) {
            recall[c] = real[c] == 0 ? 0 : (float) truePositives[c] / real[c];
            // The FPR denominator counts every instance whose real class is not c, so it is 0 only
            // when all instances are of class c.
            FPR[c] = instances - real[c] == 0 ? 0 : (float) falsePositives[c] / (instances - real[c]);
        }
        // Empty input leaves k at 0, so the rate arrays are empty and accuracy is 0 rather than a
        // division by zero.
        accuracy = instances == 0 ? 0 : (float) correct / instances;
    }

    public String getSource() {
        return source;
    }

    /**
     * Mean of the per-class recall: the model's true positive rate on the average ROC chart.
     */
    public float getAvgRecall() {
        // Unweighted: each class counts once whatever its size, and a class that is never real
        // adds a recall of 0, as in (2/3 + 3/4 + 0) / 3 = 17/36.
        return mean(recall);
    }

    /**
     * Mean of the per-class false positive rate: the model's x on the average ROC chart.
     */
    public float getTFP() {
        return mean(FPR);
    }

    private static float mean(float[] values) {
        float sum = 0;
        for (float value : values) {
            sum += value;
        }
        // An empty array, which happens only when there were no instances, gives 0.
        return values.length == 0 ? 0 : sum / values.length;
    }

    /**
     * HTML summary for a JLabel: source, instances, accuracy, average recall, false positive rate
     * and one row per class.
     */
    public String getTotalAnalysisHMTL() {
        // Numbers are appended in Float's own string form, unrounded. The class table has one row
        // per index 0..k-1.
        StringBuilder html = new StringBuilder("<html><h2>").append(source).append("</h2><table>");
        html.append("<tr><td>Instances</td><td>").append(instances).append("</td></tr>");
        html.append("<tr><td>Accuracy</td><td>").append(accuracy).append("</td></tr>");
        html.append("<tr><td>Average Recall</td><td>").append(getAvgRecall()).append("</td></tr>");
        html.append("<tr><td>False Positive Rate</td><td>").append(getTFP()).append("</td></tr>");
        html.append("</table><table border=\"1\"><tr><th>Class</th><th>Recall</th><th>FPR</th></tr>");
        for (int c = 0; c < recall.length; c++) {
            html.append("<tr><td>").append(c).append("</td><td>").append(recall[c])
                    .append("</td><td>").append(FPR[c]).append("</td></tr>");
        }
        return html.append("</table></html>").toString();
    }
}
