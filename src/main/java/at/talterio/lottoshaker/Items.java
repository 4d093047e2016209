/*
 * Names six kinds of item, with no data or behaviour.
 */
package at.talterio.lottoshaker;

public enum Items {

    GROUND,
    CONE,
    BOX,
    CYLINDER,
    SPHERE,
    RAY_PICKING

}
