/*
 * Builds alignment constraints for a group of layout references. reset re-applies the stored
 * start/end and top/bottom targets and the bias to every key in references, so the setters take
 * effect only on the next reset.
 */
package app.resources;

import androidx.constraintlayout.solver.state.ConstraintReference;
import androidx.constraintlayout.solver.state.State;

public class AlignmentHelper extends LayoutBuilder {
    private Object end;
    private Object start;
    private Object top;
    private Object bottom;
    private float bias = 0.5f;

    @Override
    public void reset() {
        // Horizontally, start wins over end, and with neither set gvd gets State.brs. Vertically,
        // bottom wins over top, falling back to bof with State.brs.
        for (Object key : this.references) {
            ConstraintReference reference = this.state.bli(key);
            reference.mja();
            if (this.start != null) {
                reference.gvd(this.start);
            }
            else if (this.end != null) {
                reference.for_(this.end);
            }
            else {
                reference.gvd(State.brs);
            }
            if (this.bottom != null) {
                reference.dsf(this.bottom);
            }
            else if (this.top != null) {
                reference.bof(this.top);
            }
            else {
                reference.bof(State.brs);
            }
            // A bias of exactly 0.5 is not passed on, so kis is called only for other values.
            if (this.bias != 0.5f) {
                reference.kis(this.bias);
            }
        }
    }

    public void setBottom(Object bottom) {
        this.bottom = bottom;
    }

    public void setStart(Object start) {
        this.start = start;
    }

    public void setTop(Object top) {
        this.top = top;
    }

    public void setEnd(Object end) {
        this.end = end;
    }

    public void setBias(float value) {
        this.bias = value;
    }

    public AlignmentHelper(State state) {
        super(state, State.Helper.ALIGN_VERTICALLY);
    }
}
