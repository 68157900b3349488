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
        for (Object obj : this.references) {
            ConstraintReference constraint_with = this.state.bli(obj);
            constraint_with.mja();
            // Start wins over end. With neither set, the reference is anchored to State.brs.
            Object obj2 = this.start;
            if (obj2 != null) {
                constraint_with.gvd(obj2);
            }
            else if (this.end != null) {
                constraint_with.for_(this.end);
            }
            else {
                constraint_with.gvd(State.brs);
            }
            // Bottom wins over top. With neither set, bof is anchored to State.brs.
            Object obj3 = this.bottom;
            if (obj3 != null) {
                constraint_with.dsf(obj3);
            }
            else if (this.top != null) {
                constraint_with.bof(this.top);
            }
            else {
                constraint_with.bof(State.brs);
            }
            // Bias is only applied when it differs from the 0.5 default.
            float f = this.bias;
            if (f != 0.5f) {
                constraint_with.kis(f);
            }
        }
    }

    public void setBottom(Object end) {
        this.bottom = end;
    }

    public void setStart(Object end) {
        this.start = end;
    }

    public void setTop(Object end) {
        this.top = end;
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
