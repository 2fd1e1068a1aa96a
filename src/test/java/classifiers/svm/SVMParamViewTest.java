/*
 * Checks that a panel built on an SVMComp writes that component's values back unchanged in
 * finished(), and what checking the use-model box does. changedComp moves six settings off their
 * defaults, so a panel that wrote defaults back would fail the test. widget reads a private field
 * of the panel by reflection, so renaming that field breaks these tests.
 */
package classifiers.svm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.Test;

import distance.dissimilarity.DissimilarityFactory.DissimilarityType;

public class SVMParamViewTest {

    private static SVMComp changedComp() {
        SVMComp comp = new SVMComp();
        comp.setShrinking(false);
        comp.setSvmType(1);
        comp.setKernelType(3);
        comp.setCost(2.5f);
        comp.setTrainingSet("iris.data");
        comp.setDissimilarityType(DissimilarityType.COSINE_BASED);
        return comp;
    }

    private static Object widget(SVMParamView view, String name) throws Exception {
        // Throws NoSuchFieldException when no field has this name.
        Field field = SVMParamView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    @Test
    public void finishedKeepsTheComponentsValues() throws Exception {
        SVMComp comp = changedComp();
        new SVMParamView(comp).finished();
        assertFalse(comp.isShrinking());
        assertEquals(1, comp.getSvmType());
        assertEquals(3, comp.getKernelType());
        assertEquals(2.5f, comp.getCost(), 0);
        // nu was never changed, so it must keep its default.
        assertEquals(0.5f, comp.getNu(), 0);
        assertEquals("iris.data", comp.getTrainingSet());
        assertEquals(DissimilarityType.COSINE_BASED, comp.getDissimilarityType());
    }

    @Test
    public void useModelClearsTheTrainingSetAndKeepsTheSvmNumbers() throws Exception {
        SVMComp comp = changedComp();
        SVMParamView view = new SVMParamView(comp);
        ((JCheckBox) widget(view, "useModelCheckBox")).doClick();
        ((JTextField) widget(view, "costTextField")).setText("9");
        // With the use-model box checked, the test expects the training set to be emptied and the
        // cost to stay 2.5 even though its field now says 9.
        view.finished();
        assertEquals("", comp.getTrainingSet());
        assertEquals(2.5f, comp.getCost(), 0);
    }
}
