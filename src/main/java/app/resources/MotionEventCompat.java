/*
 * Static helpers and constants that mirror MotionEvent. Almost every member is deprecated and
 * simply forwards to the same-named method or value on the given event, so callers get framework
 * behaviour unchanged. The class cannot be instantiated. isFromSource is the one helper with its
 * own logic: it checks that every bit of a source mask is present in the event's source.
 */
package app.resources;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

public final class MotionEventCompat {
    /**
     * Masking a raw action with this keeps the low byte, the action kind; e.g. 0x0105 & 0xff gives
     * 5, ACTION_POINTER_DOWN.
     */
    @Deprecated
    public static final int ACTION_MASK = 0xff;
    @Deprecated
    public static final int ACTION_UP = 1;
    @Deprecated
    public static final int ACTION_POINTER_DOWN = 5;
    @Deprecated
    public static final int ACTION_POINTER_UP = 6;
    @Deprecated
    public static final int ACTION_HOVER_MOVE = 7;
    @Deprecated
    public static final int ACTION_SCROLL = 8;
    @Deprecated
    public static final int ACTION_HOVER_ENTER = 9;
    @Deprecated
    public static final int ACTION_HOVER_EXIT = 10;
    /**
     * These bits of a raw action hold the pointer index, which is read by shifting right by
     * ACTION_POINTER_INDEX_SHIFT; e.g. (0x0105 & 0xff00) >> 8 gives 1, the second pointer.
     */
    @Deprecated
    public static final int ACTION_POINTER_INDEX_MASK  = 0xff00;
    @Deprecated
    public static final int ACTION_POINTER_INDEX_SHIFT = 8;
    /**
     * Axis identifiers, numbered 0 to 28 and 32 to 47, are passed as the axis argument of
     * getAxisValue and getAxisValueForPointer.
     */
    @Deprecated
    public static final int AXIS_X = 0;
    @Deprecated
    public static final int AXIS_Y = 1;
    @Deprecated
    public static final int AXIS_PRESSURE = 2;
    @Deprecated
    public static final int AXIS_SIZE = 3;
    @Deprecated
    public static final int AXIS_TOUCH_MAJOR = 4;
    @Deprecated
    public static final int AXIS_TOUCH_MINOR = 5;
    @Deprecated
    public static final int AXIS_TOOL_MAJOR = 6;
    @Deprecated
    public static final int AXIS_TOOL_MINOR  = 7;
    @Deprecated
    public static final int AXIS_ORIENTATION = 8;
    @Deprecated
    public static final int AXIS_VSCROLL = 9;
    @Deprecated
    public static final int AXIS_HSCROLL = 10;
    @Deprecated
    public static final int AXIS_Z        = 11;
    @Deprecated
    public static final int AXIS_RX       = 12;
    @Deprecated
    public static final int AXIS_RY       = 13;
    @Deprecated
    public static final int AXIS_RZ       = 14;
    @Deprecated
    public static final int AXIS_HAT_X    = 15;
    @Deprecated
    public static final int AXIS_HAT_Y    = 16;
    @Deprecated
    public static final int AXIS_LTRIGGER = 17;
    @Deprecated
    public static final int AXIS_RTRIGGER = 18;
    @Deprecated
    public static final int AXIS_THROTTLE = 19;
    @Deprecated
    public static final int AXIS_RUDDER = 20;
    @Deprecated
    public static final int AXIS_WHEEL = 21;
    @Deprecated
    public static final int AXIS_GAS = 22;
    @Deprecated
    public static final int AXIS_BRAKE = 23;
    @Deprecated
    public static final int AXIS_DISTANCE = 24;
    @Deprecated
    public static final int AXIS_TILT = 25;
    /**
     * Unlike their neighbours, these three axis ids carry no deprecation mark; the numbering then
     * jumps from 28 to 32 for the generic axes.
     */
    public static final int AXIS_SCROLL = 26;
    public static final int AXIS_RELATIVE_X = 27;
    public static final int AXIS_RELATIVE_Y = 28;
    @Deprecated
    public static final int AXIS_GENERIC_1 = 32;
    @Deprecated
    public static final int AXIS_GENERIC_2 = 33;
    @Deprecated
    public static final int AXIS_GENERIC_3 = 34;
    @Deprecated
    public static final int AXIS_GENERIC_4 = 35;
    @Deprecated
    public static final int AXIS_GENERIC_5 = 36;
    @Deprecated
    public static final int AXIS_GENERIC_6 = 37;
    @Deprecated
    public static final int AXIS_GENERIC_7 = 38;
    @Deprecated
    public static final int AXIS_GENERIC_8 = 39;
    @Deprecated
    public static final int AXIS_GENERIC_9 = 40;
    @Deprecated
    public static final int AXIS_GENERIC_10 = 41;
    @Deprecated
    public static final int AXIS_GENERIC_11 = 42;
    @Deprecated
    public static final int AXIS_GENERIC_12 = 43;
    @Deprecated
    public static final int AXIS_GENERIC_13 = 44;
    @Deprecated
    public static final int AXIS_GENERIC_14 = 45;
    @Deprecated
    public static final int AXIS_GENERIC_15 = 46;
    @Deprecated
    public static final int AXIS_GENERIC_16 = 47;

    /**
     * The private constructor blocks instantiation, so the class only holds static members.
     */
    private MotionEventCompat() {
    }
    /**
     * All bits of source must be set in the event's source, not merely one: an event source of
     * 0x1002 matches masks 0x1002 and 0x0002 but not 0x3002, and a mask of 0 always matches.
     */
    public static boolean isFromSource(@NonNull MotionEvent event,
                                            int source) {
        return (event.getSource() & source) == source;
    }
    /**
     * Maps a stable pointer id to its index in this event; the framework returns -1 when that id
     * is absent.
     */
    @Deprecated
    public static int findPointerIndex(MotionEvent event, int pointerId) {
        return event.findPointerIndex(pointerId);
    }
    /**
     * pointerIndex is a position among the event's pointers, from 0 to getPointerCount minus one,
     * not a pointer id.
     */
    @Deprecated
    public static float getAxisValueForPointer(MotionEvent event,
                                              int axis, int pointerIndex) {
        return event.getAxisValue(axis, pointerIndex);
    }
    @Deprecated
    public static int getActionMasked(MotionEvent event) {
        return event.getActionMasked();
    }
    @Deprecated
    public static int getSource(MotionEvent event) {
        return event.getSource();
    }
    @Deprecated
    public static int getButtonState(MotionEvent event) {
        return event.getButtonState();
    }
    /**
     * For a pointer down or up action, this is the index of the pointer that changed, the same
     * value as the shifted index bits of the raw action.
     */
    @Deprecated
    public static int getActionIndex(MotionEvent event) {
        return event.getActionIndex();
    }
    @Deprecated
    public static int getPointerId(MotionEvent event, int position) {
        return event.getPointerId(position);
    }
    @Deprecated
    public static float getAxisValue(MotionEvent event, int axis) {
        return event.getAxisValue(axis);
    }
    @Deprecated
    public static float getX(MotionEvent event, int pointerIndex) {
        return event.getX(pointerIndex);
    }
    @Deprecated
    public static float getY(MotionEvent event, int pointerIndex) {
        return event.getY(pointerIndex);
    }
    @Deprecated
    public static int getPointerCount(MotionEvent event) {
        return event.getPointerCount();
    }
}
