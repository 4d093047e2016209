/*
 * Binds one model instance to its Bullet rigid body, construction info and motion state, and lists
 * every live object in static registries. The constructor adds each object to data and, by type,
 * to columns, balls or stars; dispose frees the Bullet objects and removes the object from those
 * same lists.
 */
package at.talterio.lottoshaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.physics.bullet.linearmath.btMotionState;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class UserData implements Disposable {

    /**
     * Type codes are compared only by equality, so TYPE_BOX, the default, places an object in data
     * alone.
     */
    public static final int TYPE_BOX = 0;
    public static final int TYPE_BALL = 2;
    public static final int TYPE_STAR = 4;
    public static final int TYPE_CYLINDER = 8;
    /**
     * Static lists shared by every instance; they change only in the constructor and in dispose.
     */
    public static final Array<UserData> data = new Array<>();
    public static final Array<UserData> columns = new Array<>();
    public static final Array<UserData> balls = new Array<>();
    public static final Array<UserData> stars = new Array<>();
    /**
     * A scratch vector that isVisible reuses so visibility checks allocate nothing; all instances
     * share it.
     */
    private static final Vector3 temp = new Vector3();

    final ModelInstance instance;
    final btRigidBody body;
    final btRigidBody.btRigidBodyConstructionInfo bodyInfo;
    final btMotionState motionState;

    final int type;
    final int figure;

    /**
     * Defaults to type TYPE_BOX and figure 0.
     */
    public UserData(final ModelInstance instance, final btMotionState motionState, final btRigidBody.btRigidBodyConstructionInfo bodyInfo, final btRigidBody body) {
        this(instance,motionState,bodyInfo,body, TYPE_BOX, 0);
    }

    float lastPosY = 0;

    public UserData(final ModelInstance instance, final btMotionState motionState, final btRigidBody.btRigidBodyConstructionInfo bodyInfo, final btRigidBody body, final int type) {
        this(instance,motionState,bodyInfo,body,type,0);
    }

    public UserData(final ModelInstance instance, final btMotionState motionState, final btRigidBody.btRigidBodyConstructionInfo bodyInfo, final btRigidBody body, final int type, final int figure) {
        this.instance = instance;
        this.motionState = motionState;
        this.bodyInfo = bodyInfo;
        this.body = body;
        this.type = type;
        this.figure = figure;
        data.add(this);
        if (type == TYPE_CYLINDER){
            Gdx.app.log("LS", " -> UserData.TYPE_CYLINDER ");
            columns.add(this);
        }
        else if (type == TYPE_BALL){
            balls.add(this);
        }
        else if (type == TYPE_STAR){
            stars.add(this);
        }
    }

    public btRigidBody getBody(){
        return this.body;
    }

    public ModelInstance getInstance(){
        return this.instance;
    }

    /**
     * Tests only the model's translation point against the camera frustum, so an object whose
     * centre lies outside it counts as not visible even if part of it shows.
     */
    public boolean isVisible (final Camera cam) {
        return cam.frustum.pointInFrustum(instance.transform.getTranslation(temp));
    }

    @Override
    public void dispose() {
        // motionState may be null, but bodyInfo and body are disposed without a check, so those
        // two must be set.
        if (motionState != null){
            motionState.dispose();
        }
        bodyInfo.dispose();
        body.dispose();

        // Removal matches by reference, and the type checks mirror the constructor, so the object
        // leaves exactly the lists it joined.
        data.removeValue(this,true);
        if(type == TYPE_BALL){
            balls.removeValue(this,true);
        }
        if(type == TYPE_STAR){
            stars.removeValue(this,true);
        }
        if(type == TYPE_CYLINDER){
            columns.removeValue(this,true);
        }

        Gdx.app.log(getClass().getName() , " Rigid body removed and disposed.");
    }
}
