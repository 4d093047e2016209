/*
 * Links a Bullet rigid body to a rendered model. getWorldTransform gives the body its pose from
 * the model's transform, and setWorldTransform writes each simulated pose back into it.
 */
package at.talterio.lottoshaker;

import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.bullet.linearmath.btMotionState;

public class ShakerMotionState extends btMotionState {
    final ModelInstance instance;

    public ShakerMotionState (ModelInstance instance){
        this.instance = instance;
    }

    /**
     * Both methods copy matrix values rather than share the Matrix4, so the body and the model
     * keep separate matrices.
     */
    @Override
    public void getWorldTransform(Matrix4 worldTrans) {
        worldTrans.set(instance.transform);
    }

    @Override
    public void setWorldTransform(Matrix4 worldTrans) {
        instance.transform.set(worldTrans);
    }
}
