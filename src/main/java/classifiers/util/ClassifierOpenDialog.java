package classifiers.util;

import visualizationbasics.util.OpenDialog;

/**
 * Open dialog for a classifier's training set; it behaves as OpenDialog.
 */
public class ClassifierOpenDialog extends OpenDialog {
}
