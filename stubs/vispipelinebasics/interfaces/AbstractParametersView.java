/*
 * Stand-in for the outside library vispipelinebasics' class
 * vispipelinebasics.interfaces.AbstractParametersView.
 */
package vispipelinebasics.interfaces;

import java.io.IOException;

import javax.swing.JPanel;

/**
 * Parameters panel that the pipeline host shows: reset() fills the widgets from the component and
 * finished() writes them back when the user accepts.
 */
public abstract class AbstractParametersView extends JPanel {

    public abstract void reset();

    public abstract void finished() throws IOException;
}
