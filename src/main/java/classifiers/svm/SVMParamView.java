/*
 * Swing panel that edits the settings of an SVMComp and writes them back to it. The constructor
 * builds the widgets, fills the dissimilarity list, hides the model-file row and then calls
 * reset() to copy the component's current values into the fields. The save-matrix,
 * save-distance-matrix and save-model check boxes update the component as soon as they are
 * clicked. finished() copies the remaining values and chooses between two paths: loading an
 * existing model file, or training from a training-set file with the SVM properties.
 */
package classifiers.svm;

import classifiers.util.ClassifierOpenDialog;
import classifiers.util.ModelFilter;

import distance.dissimilarity.DissimilarityFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import vispipelinebasics.interfaces.AbstractParametersView;

import visualizationbasics.util.OpenDialog;
import visualizationbasics.util.PropertiesManager;
import visualizationbasics.util.SaveDialog;
import visualizationbasics.util.filter.DATAFilter;
import visualizationbasics.util.filter.DMATFilter;

/**
 * Edits one SVMComp, held in comp. reset() and finished() are the public points where values move
 * between comp and the widgets; the check-box handlers also write to comp directly.
 */
public class SVMParamView extends AbstractParametersView {

    /**
     * Construtor.
     *
     * @param comp
     */
    public SVMParamView(SVMComp comp) {
        // initComponents runs before comp is assigned. That order works because it only creates
        // widgets and registers listeners, and those listeners read comp only when the user fires
        // them later.
        initComponents();
        this.comp = comp;
        // initComponents leaves the dissimilarity combo empty; it is filled here from the enum's
        // values() in declaration order. reset can then select the stored type by plain equality
        // against these same enum objects.
        for (DissimilarityFactory.DissimilarityType disstype : DissimilarityFactory.DissimilarityType.values()) {
            this.dissimilarityComboBox.addItem(disstype);
        }
        // The model-file label, text field and button start hidden, matching the unticked "Use
        // Model" box. useModelCheckBoxActionPerformed shows and hides them afterwards.
        this.modelLabel.setVisible(false);
        this.modelTextField.setVisible(false);
        this.modelButton.setVisible(false);
        // reset replaces the default texts set in initComponents (such as "0.0" or "3") with the
        // values comp currently holds, so those defaults only show until this call.
        reset();
    }

    /**
     * Creates every widget and places it with GridBagLayout. On the outer panel the row comes from
     * gridy, not from the order of add calls: model panel 0, save-model box 2, save-matrix box 3,
     * save-distance-matrix box 4, training-set panel 5, dissimilarity panel 6, SVM panel 7. No
     * component uses row 1, so it takes no space. Every outer-level child spans three columns and
     * fills horizontally.
     */
    private void initComponents() {

        dissimilarityPanel = new JPanel();
        dissimilarityComboBox = new JComboBox<DissimilarityFactory.DissimilarityType>();
        saveMatrixCheckBox = new JCheckBox();
        saveDmatCheckBox = new JCheckBox();
        svmPanel = new JPanel();
        svmTypeLabel = new JLabel();
        svmTypeComboBox = new JComboBox<String>();
        coeffLabel = new JLabel();
        costLabel = new JLabel();
        degreeKernelLabel = new JLabel();
        epsLabel = new JLabel();
        gammaLabel = new JLabel();
        kernelTypeLabel = new JLabel();
        nuLabel = new JLabel();
        kernelTypeComboBox = new JComboBox<String>();
        coeffTextField = new JTextField();
        degreeKernelTextField = new JTextField();
        costTextField = new JTextField();
        epsTextField = new JTextField();
        gammaTextField = new JTextField();
        nuTextField = new JTextField();
        shrinkingCheckBox = new JCheckBox();
        normalizeCheckBox = new JCheckBox();
        saveModelCheckBox = new JCheckBox();
        modelPanel = new JPanel();
        modelLabel = new JLabel();
        modelTextField = new JTextField();
        modelButton = new JButton();
        useModelCheckBox = new JCheckBox();
        trainingSetPanel = new JPanel();
        trainingSetLabel = new JLabel();
        trainingSetTextField = new JTextField();
        collectionButton = new JButton();

        setBorder(BorderFactory.createTitledBorder("SVM Parameters"));
        setLayout(new GridBagLayout());

        dissimilarityPanel.setBorder(BorderFactory.createTitledBorder("Dissimilarity"));
        dissimilarityPanel.setLayout(new BorderLayout());
        dissimilarityPanel.add(dissimilarityComboBox, BorderLayout.CENTER);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(dissimilarityPanel, gridBagConstraints);

        saveMatrixCheckBox.setText("Save Documents X Terms Matrix");
        saveMatrixCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        saveMatrixCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveMatrixCheckBoxActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(saveMatrixCheckBox, gridBagConstraints);

        saveDmatCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        // setLabel is the AbstractButton alias of setText, so this box gets its caption the same
        // way as the others.
        saveDmatCheckBox.setLabel("Save Distance Matrix");
        saveDmatCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveDmatCheckBoxActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(saveDmatCheckBox, gridBagConstraints);

        svmPanel.setBorder(BorderFactory.createTitledBorder("SVM Properties"));
        // The SVM panel has its own GridBagLayout with labels in column 0 and editors in column 1.
        // Its rows run from 0 (SVM type) to 9 (shrinking).
        svmPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        svmPanel.setLayout(new GridBagLayout());

        svmTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        svmTypeLabel.setText("SVM Type : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(svmTypeLabel, gridBagConstraints);

        // The position of each entry is the integer code exchanged with comp: reset selects index
        // comp.getSvmType() and finished stores getSelectedIndex(). Index 0 is "C-SVC" and index 1
        // is "nu-SVC"; reordering or inserting entries changes what a stored value means.
        svmTypeComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"C-SVC", "nu-SVC"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        svmPanel.add(svmTypeComboBox, gridBagConstraints);

        coeffLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        coeffLabel.setText("Coefficient : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(coeffLabel, gridBagConstraints);

        costLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        costLabel.setText("Cost : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(costLabel, gridBagConstraints);

        degreeKernelLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        degreeKernelLabel.setText("Degree of the Kernel :");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(degreeKernelLabel, gridBagConstraints);

        epsLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        epsLabel.setText("Tolerance of Termination Criterion (eps) : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(epsLabel, gridBagConstraints);

        gammaLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        gammaLabel.setText("Gamma : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(gammaLabel, gridBagConstraints);

        kernelTypeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        kernelTypeLabel.setText("Kernel Type : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(kernelTypeLabel, gridBagConstraints);

        nuLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        nuLabel.setText("nu Value : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(nuLabel, gridBagConstraints);

        // As with the SVM type, comp stores the selected index: 0 linear, 1 polynomial, 2 radial
        // basis function, 3 sigmoid. Each caption shows which of the coefficient, gamma and degree
        // fields that kernel's formula uses.
        kernelTypeComboBox.setModel(new DefaultComboBoxModel<String>(new String[]{"linear: (u*v)",
            "polynomial: (gamma*u'*v+coefficient)^degree",
            "radial basis function: exp(-gamma*|u-v|^2)",
            "sigmoid: tanh(gamma*u'*v+coefficient)"}));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(kernelTypeComboBox, gridBagConstraints);

        coeffTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // This default and those of the other numeric fields are only visible until the
        // constructor's reset() writes comp's values over them.
        coeffTextField.setText("0.0");
        coeffTextField.setMinimumSize(new Dimension(10, 20));
        coeffTextField.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        svmPanel.add(coeffTextField, gridBagConstraints);

        degreeKernelTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        // The default is written as "3", but reset shows Float.toString(comp.getDegreeKernel()),
        // so a degree of 3 appears as "3.0". finished reads it back with Float.parseFloat.
        degreeKernelTextField.setText("3");
        degreeKernelTextField.setPreferredSize(new Dimension(50, 20));
        degreeKernelTextField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                degreeKernelTextFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        svmPanel.add(degreeKernelTextField, gridBagConstraints);

        costTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        costTextField.setText("1.0");
        costTextField.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        svmPanel.add(costTextField, gridBagConstraints);

        epsTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        epsTextField.setText("0.0010");
        epsTextField.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        svmPanel.add(epsTextField, gridBagConstraints);

        gammaTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        gammaTextField.setText("0.0");
        gammaTextField.setPreferredSize(new Dimension(50, 20));
        gammaTextField.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                gammaTextFieldActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        svmPanel.add(gammaTextField, gridBagConstraints);

        nuTextField.setHorizontalAlignment(SwingConstants.RIGHT);
        nuTextField.setText("0.5");
        nuTextField.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        svmPanel.add(nuTextField, gridBagConstraints);

        // Pre-ticked here, but reset sets this box from comp.isShrinking(), so the initial tick is
        // replaced straight away.
        shrinkingCheckBox.setSelected(true);
        shrinkingCheckBox.setText("Use Shrinking heuristic");
        shrinkingCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        shrinkingCheckBox.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(shrinkingCheckBox, gridBagConstraints);

        normalizeCheckBox.setSelected(true);
        normalizeCheckBox.setText("Normalize data");
        normalizeCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        normalizeCheckBox.setHorizontalTextPosition(SwingConstants.RIGHT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        svmPanel.add(normalizeCheckBox, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(svmPanel, gridBagConstraints);

        saveModelCheckBox.setText("Save Generated Model");
        saveModelCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
        saveModelCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                saveModelCheckBoxActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(saveModelCheckBox, gridBagConstraints);

        modelPanel.setBorder(BorderFactory.createTitledBorder("Model"));
        modelPanel.setLayout(new GridBagLayout());

        modelLabel.setText("Model File name : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        modelPanel.add(modelLabel, gridBagConstraints);

        // 35 columns and a 286-pixel minimum width keep the path field usable. GridBagLayout falls
        // back to minimum sizes when the panel is too narrow for preferred sizes, and a bare text
        // field would otherwise shrink to almost nothing.
        modelTextField.setColumns(35);
        modelTextField.setMinimumSize(new Dimension(286, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        modelPanel.add(modelTextField, gridBagConstraints);

        modelButton.setText("Search...");
        modelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                modelButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        modelPanel.add(modelButton, gridBagConstraints);

        useModelCheckBox.setText("Use Model");
        useModelCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                useModelCheckBoxActionPerformed(evt);
            }
        });
        // The "Use Model" box takes row 0 of the model panel across all three columns, above the
        // label, field and "Search..." button in row 1.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        modelPanel.add(useModelCheckBox, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        add(modelPanel, gridBagConstraints);
        // The training-set panel has its own grid and no border. Its only row is gridy 5, which
        // GridBagLayout places at the top because no earlier rows exist inside this panel.
        trainingSetPanel.setLayout(new GridBagLayout());

        trainingSetLabel.setText("Training Set File name : ");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        trainingSetPanel.add(trainingSetLabel, gridBagConstraints);

        trainingSetTextField.setColumns(35);
        trainingSetTextField.setMinimumSize(new Dimension(286, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        trainingSetPanel.add(trainingSetTextField, gridBagConstraints);

        collectionButton.setText("Search...");
        collectionButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                collectionButtonActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        trainingSetPanel.add(collectionButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 3, 3, 3);
        add(trainingSetPanel, gridBagConstraints);
    }
    
    /**
     * Lets the user pick a training-set file with an open dialog limited by DATAFilter, configured
     * through the "basics.properties" PropertiesManager. The text field changes only when the
     * dialog is approved, so cancelling keeps the previous path. If loading the properties throws
     * IOException, the error is logged and the field is left unchanged.
     */
    private void collectionButtonActionPerformed(ActionEvent evt) {
        int result;
        String filename;
        PropertiesManager spm;

        try {
            spm = PropertiesManager.getInstance("basics.properties");
            result = ClassifierOpenDialog.showOpenDialog(spm, new DATAFilter(), this);
            if (result == JFileChooser.APPROVE_OPTION) {
                filename = ClassifierOpenDialog.getFilename();
                trainingSetTextField.setText(filename);
            }
        } catch (IOException ex) {
            Logger.getLogger(SVMParamView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Ticking opens a save dialog. The suggested name is the training-set path plus "_classified",
     * so "docs.data" becomes "docs.data_classified". Approving stores the chosen name in comp;
     * cancelling unticks the box again; unticking clears the stored name to "".
     */
    private void saveMatrixCheckBoxActionPerformed(ActionEvent evt) {
        int result;

        if (this.saveMatrixCheckBox.isSelected()) { // If I choose to store the matrix in a file.
            result = SaveDialog.showSaveDialog(new DATAFilter(), this, "", trainingSetTextField.getText() + "_classified");
            if (result == JFileChooser.APPROVE_OPTION) {
                comp.setMatrixFilename(SaveDialog.getFilename());
            } else {
                this.saveMatrixCheckBox.setSelected(false);
            }
        } else {
            comp.setMatrixFilename("");
        }
        // This runs after any automatic untick above, so comp's save flag always matches whether a
        // file name was just stored.
        comp.setSaveMatrix(this.saveMatrixCheckBox.isSelected());
    }
    
    /**
     * Works like the matrix handler but uses DMATFilter. It also enables the dissimilarity combo
     * only while a distance-matrix file has actually been chosen. Both cancelling and unticking
     * disable the combo and leave comp's distance-matrix name empty or unchanged.
     */
    private void saveDmatCheckBoxActionPerformed(ActionEvent evt) {
        int result;

        if (this.saveDmatCheckBox.isSelected()) { // If I choose to store the matrix in a file.
            result = SaveDialog.showSaveDialog(new DMATFilter(), this, "", trainingSetTextField.getText() + "_classified");
            if (result == JFileChooser.APPROVE_OPTION) {
                comp.setDmatFilename(SaveDialog.getFilename());
                this.dissimilarityComboBox.setEnabled(true);
            } else {
                this.saveDmatCheckBox.setSelected(false);
                this.dissimilarityComboBox.setEnabled(false);
            }
        } else {
            comp.setDmatFilename("");
            this.dissimilarityComboBox.setEnabled(false);
        }
        // Set after the possible untick, so comp.isSaveDmat() agrees with the box as it ends up.
        comp.setSaveDmat(this.saveDmatCheckBox.isSelected());
    }
    
    private void degreeKernelTextFieldActionPerformed(ActionEvent evt) {
    }

    private void gammaTextFieldActionPerformed(ActionEvent evt) {
    }
   
    /**
     * Asks where to write the generated model and suggests "Model.xml". result starts at
     * ERROR_OPTION, so if loading the properties throws, the box is unticked, just as if the
     * dialog had been cancelled.
     */
    private void saveModelCheckBoxActionPerformed(ActionEvent evt) {
        int result = JFileChooser.ERROR_OPTION;
        String file = "";
        PropertiesManager spm;

        if (saveModelCheckBox.isSelected()) {
            try {
                spm = PropertiesManager.getInstance("basics.properties");
                result = SaveDialog.showSaveDialog(spm, new ModelFilter(), this, "Model.xml");
                // The name is trimmed so that a name of only spaces counts as empty in the check
                // below.
                file = SaveDialog.getFilename().trim();
            } catch (IOException ex) {
                Logger.getLogger(SVMParamView.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (result == JFileChooser.APPROVE_OPTION) {
                // An approved dialog with an empty name is handled like a cancel: the box is
                // unticked and no output file name is stored.
                if (!file.isEmpty()) {
                    comp.setModelOutFilename(file);
                } else {
                    saveModelCheckBox.setSelected(false);
                }
            } else {
                saveModelCheckBox.setSelected(false);
            }
        }
        // This also runs when the user unticks the box, which sends false to comp. The output file
        // name is left as it was in that case.
        comp.setSaveModel(saveModelCheckBox.isSelected());
    }
    
    /**
     * Lets the user pick an existing model file. It uses OpenDialog with ModelFilter rather than
     * the classifier-specific dialog used for the training set. Only an approved dialog changes
     * the model path, and an IOException from loading the properties is logged.
     */
    private void modelButtonActionPerformed(ActionEvent evt) {
        int result;
        String filename;
        PropertiesManager spm;

        try {
            spm = PropertiesManager.getInstance("basics.properties");
            result = OpenDialog.showOpenDialog(spm, new ModelFilter(), this);
            if (result == JFileChooser.APPROVE_OPTION) {
                filename = OpenDialog.getFilename();
                modelTextField.setText(filename);
            }
        } catch (IOException ex) {
            Logger.getLogger(SVMParamView.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Switches the panel between two modes. Using a model shows the model-file row and hides the
     * training-set panel, the SVM properties and the save-model box, because finished() ignores
     * all of them in that mode. Unticking restores them.
     */
    private void useModelCheckBoxActionPerformed(ActionEvent evt) {
        if (useModelCheckBox.isSelected()) {
            modelLabel.setVisible(true);
            modelTextField.setVisible(true);
            modelButton.setVisible(true);
            trainingSetPanel.setVisible(false);
            svmPanel.setVisible(false);
            this.saveModelCheckBox.setVisible(false);
        } else {
            modelLabel.setVisible(false);
            modelTextField.setVisible(false);
            // The model path is cleared when leaving model mode, so switching back later starts
            // from an empty path.
            modelTextField.setText("");
            modelButton.setVisible(false);
            trainingSetPanel.setVisible(true);
            svmPanel.setVisible(true);
            this.saveModelCheckBox.setVisible(true);
        }
    }
    
    /**
     * Copies comp's values into the widgets. Numbers appear through Float.toString, so an eps of
     * 0.001f shows as "0.001" instead of the "0.0010" default. The two index combos require comp's
     * codes to be within 0..1 and 0..3; JComboBox.setSelectedIndex throws IllegalArgumentException
     * outside -1..size-1. A dissimilarity type not in the list leaves the non-editable combo's
     * selection unchanged.
     */
    public void reset() {       
        trainingSetTextField.setText(comp.getTrainingSet());
        saveDmatCheckBox.setSelected(comp.isSaveDmat());
        saveMatrixCheckBox.setSelected(comp.isSaveMatrix());
        dissimilarityComboBox.setSelectedItem(comp.getDissimilarityType());
        
        svmTypeComboBox.setSelectedIndex(comp.getSvmType());
        coeffTextField.setText(Float.toString(comp.getCoeff()));
        costTextField.setText(Float.toString(comp.getCost()));
        degreeKernelTextField.setText(Float.toString(comp.getDegreeKernel()));
        epsTextField.setText(Float.toString(comp.getEps()));
        gammaTextField.setText(Float.toString(comp.getGamma()));
        kernelTypeComboBox.setSelectedIndex(comp.getKernelType());
        nuTextField.setText(Float.toString(comp.getNu()));
        shrinkingCheckBox.setSelected(comp.isShrinking());
    }

    /**
     * Writes the widget state back to comp. The save flags and dissimilarity type are always
     * copied. Then exactly one branch runs, so comp ends up with either a model input file and an
     * empty training set, or a training set and an empty model input file. A non-numeric entry
     * makes Float.parseFloat throw NumberFormatException out of this method. Setters before that
     * field have already run: for "abc" in the cost field, coefficient is updated but cost and
     * everything after it keep their old values.
     */
    public void finished() throws IOException {
        comp.setSaveDmat(this.saveDmatCheckBox.isSelected());
        comp.setSaveMatrix(this.saveMatrixCheckBox.isSelected());
        // The cast holds because the combo is filled only with DissimilarityType values in the
        // constructor.
        comp.setDissimilarityType((DissimilarityFactory.DissimilarityType) this.dissimilarityComboBox.getSelectedItem());
        if (useModelCheckBox.isSelected()) {
            // In model mode the SVM properties are not copied. Saving a model and the model output
            // name are forced off, since the model is loaded rather than generated.
            comp.setSaveModel(false);
            comp.setModelOutFilename("");
            comp.setModelInFilename(modelTextField.getText());
            comp.setTrainingSet("");
        } else {
            comp.setSaveModel(saveModelCheckBox.isSelected());
            comp.setModelInFilename("");
            comp.setTrainingSet(trainingSetTextField.getText());
            // The SVM type and kernel are stored as list indices. Their meaning therefore depends
            // on the entry order set in initComponents.
            comp.setSvmType(svmTypeComboBox.getSelectedIndex());
            comp.setCoeff(Float.parseFloat(coeffTextField.getText()));
            comp.setCost(Float.parseFloat(costTextField.getText()));
            // The degree is parsed as a float, so both "3" and "3.0" give 3.0f.
            comp.setDegreeKernel(Float.parseFloat(degreeKernelTextField.getText()));
            comp.setEps(Float.parseFloat(epsTextField.getText()));
            comp.setGamma(Float.parseFloat(gammaTextField.getText()));
            comp.setKernelType(kernelTypeComboBox.getSelectedIndex());
            comp.setNu(Float.parseFloat(nuTextField.getText()));
            comp.setShrinking(shrinkingCheckBox.isSelected());
        }
    }

    /**
     * The component whose settings this view edits. It is assigned in the constructor after
     * initComponents, and reset, finished and the save-related check-box handlers all read or
     * write it.
     */
    private SVMComp comp;
    private JLabel coeffLabel;
    private JTextField coeffTextField;
    private JButton collectionButton;
    private JLabel costLabel;
    private JTextField costTextField;
    private JLabel degreeKernelLabel;
    private JTextField degreeKernelTextField;
    /**
     * Holds only DissimilarityType enum values, added in the constructor. It is enabled or
     * disabled by the distance-matrix save handler.
     */
    private JComboBox<DissimilarityFactory.DissimilarityType> dissimilarityComboBox;
    private JPanel dissimilarityPanel;
    private JLabel epsLabel;
    private JTextField epsTextField;
    private JLabel gammaLabel;
    private JTextField gammaTextField;
    private JComboBox<String> kernelTypeComboBox;
    private JLabel kernelTypeLabel;
    private JLabel trainingSetLabel;
    private JButton modelButton;
    private JLabel modelLabel;
    private JTextField modelTextField;
    private JCheckBox normalizeCheckBox;
    private JLabel nuLabel;
    private JTextField nuTextField;
    private JPanel modelPanel;
    /**
     * Together with the matrix and model save boxes, its state is pushed to comp immediately by
     * its handler, and again in finished().
     */
    private JCheckBox saveDmatCheckBox;
    private JCheckBox saveMatrixCheckBox;
    private JCheckBox saveModelCheckBox;
    private JCheckBox shrinkingCheckBox;
    private JPanel svmPanel;
    private JComboBox<String> svmTypeComboBox;
    private JLabel svmTypeLabel;
    private JPanel trainingSetPanel;
    private JTextField trainingSetTextField;
    /**
     * Its state picks the branch in finished() and, through its handler, which parts of the panel
     * are visible.
     */
    private JCheckBox useModelCheckBox;
}
