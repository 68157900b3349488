/*
 * Bundles a constraint-solver State and a State.Helper with an optional LayoutNode and an ordered
 * list of referenced objects that grows through addReferences.
 */
package app.resources;

import androidx.constraintlayout.solver.state.State;

import java.util.ArrayList;

public class LayoutBuilder {

    /**
     * Public and mutable, so callers may also edit it directly; reset leaves its contents as they
     * are.
     */
    public ArrayList<Object> references = new ArrayList<>();
    public final State state;
    public final State.Helper helper;
    private LayoutNode layoutNode;

    public LayoutBuilder(State state, State.Helper helper) {
        this.state = state;
        this.helper = helper;
    }

    public LayoutNode getLayoutNode() {
        return layoutNode;
    }

    public void setLayoutNode(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public State.Helper getHelper() {
        return helper;
    }

    /**
     * Appends each argument in order, keeping duplicates, and returns this for chaining; calling
     * it with no arguments changes nothing.
     */
    public LayoutBuilder addReferences(Object... objects) {
        for (Object object : objects) {
            this.references.add(object);

        }
        return this;
    }

    // No-op by default.
    public void reset() {
    }
}
