/*
 * Holds an SVM component's settings as plain mutable fields, each with a setter and most with a
 * getter. Every setter stores its argument unchanged. No method checks a value or derives one
 * field from another, so the object stays only as consistent as its callers keep it. A parameters
 * panel built on an instance reads these fields and writes them back through the setters when the
 * user accepts.
 */
package classifiers.svm;

import distance.dissimilarity.DissimilarityFactory;

/**
 * SVM component whose settings SVMParamView edits. svmType and kernelType are the indices of the
 * panel's combo boxes (0 C-SVC, 1 nu-SVC; 0 linear, 1 polynomial, 2 radial basis function,
 * 3 sigmoid). The defaults are the values the panel is laid out with.
 */
public class SVMComp {

    /**
     * Empty by default. SVMParamViewTest expects it to be emptied when the panel's use-model box
     * is checked.
     */
    private String trainingSet = "";
    private boolean saveDmat = false;
    private boolean saveMatrix = false;
    /**
     * One of the three DissimilarityFactory choices; EUCLIDEAN unless set.
     */
    private DissimilarityFactory.DissimilarityType dissimilarityType = DissimilarityFactory.DissimilarityType.EUCLIDEAN;
    private int svmType = 0;
    private float coeff = 0;
    /**
     * The C of C-SVC, used with svmType 0; nu below belongs to nu-SVC, svmType 1.
     */
    private float cost = 1;
    /**
     * Degree of the polynomial kernel, kernelType 1, kept as a float like the other numbers.
     */
    private float degreeKernel = 3;
    private float eps = 0.001f;
    private float gamma = 0;
    private int kernelType = 0;
    private float nu = 0.5f;
    private boolean shrinking = true;
    private boolean saveModel = false;
    private String matrixFilename = "";
    private String dmatFilename = "";
    private String modelInFilename = "";
    private String modelOutFilename = "";

    public String getTrainingSet() {
        return trainingSet;
    }

    public void setTrainingSet(String trainingSet) {
        this.trainingSet = trainingSet;
    }

    public boolean isSaveDmat() {
        return saveDmat;
    }

    public void setSaveDmat(boolean saveDmat) {
        this.saveDmat = saveDmat;
    }

    public boolean isSaveMatrix() {
        return saveMatrix;
    }

    public void setSaveMatrix(boolean saveMatrix) {
        this.saveMatrix = saveMatrix;
    }

    public DissimilarityFactory.DissimilarityType getDissimilarityType() {
        return dissimilarityType;
    }

    public void setDissimilarityType(DissimilarityFactory.DissimilarityType dissimilarityType) {
        this.dissimilarityType = dissimilarityType;
    }

    public int getSvmType() {
        return svmType;
    }

    /**
     * Stored without a range check; only 0 and 1 are named in the class comment.
     */
    public void setSvmType(int svmType) {
        this.svmType = svmType;
    }

    public float getCoeff() {
        return coeff;
    }

    public void setCoeff(float coeff) {
        this.coeff = coeff;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public float getDegreeKernel() {
        return degreeKernel;
    }

    public void setDegreeKernel(float degreeKernel) {
        this.degreeKernel = degreeKernel;
    }

    public float getEps() {
        return eps;
    }

    public void setEps(float eps) {
        this.eps = eps;
    }

    public float getGamma() {
        return gamma;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    public int getKernelType() {
        return kernelType;
    }

    /**
     * Stored without a range check; only 0 to 3 are named in the class comment.
     */
    public void setKernelType(int kernelType) {
        this.kernelType = kernelType;
    }

    public float getNu() {
        return nu;
    }

    public void setNu(float nu) {
        this.nu = nu;
    }

    public boolean isShrinking() {
        return shrinking;
    }

    public void setShrinking(boolean shrinking) {
        this.shrinking = shrinking;
    }

    public void setSaveModel(boolean saveModel) {
        this.saveModel = saveModel;
    }

    public void setMatrixFilename(String matrixFilename) {
        this.matrixFilename = matrixFilename;
    }

    public void setDmatFilename(String dmatFilename) {
        this.dmatFilename = dmatFilename;
    }

    public void setModelInFilename(String modelInFilename) {
        this.modelInFilename = modelInFilename;
    }

    public void setModelOutFilename(String modelOutFilename) {
        this.modelOutFilename = modelOutFilename;
    }
}
