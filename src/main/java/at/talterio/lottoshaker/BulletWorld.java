package at.talterio.lottoshaker;

import com.badlogic.gdx.physics.bullet.Bullet;
import com.badlogic.gdx.physics.bullet.collision.btBroadphaseInterface;
import com.badlogic.gdx.physics.bullet.collision.btCollisionConfiguration;
import com.badlogic.gdx.physics.bullet.collision.btCollisionDispatcher;
import com.badlogic.gdx.physics.bullet.collision.btDbvtBroadphase;
import com.badlogic.gdx.physics.bullet.collision.btDefaultCollisionConfiguration;
import com.badlogic.gdx.physics.bullet.dynamics.btConstraintSolver;
import com.badlogic.gdx.physics.bullet.dynamics.btDiscreteDynamicsWorld;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.physics.bullet.dynamics.btSequentialImpulseConstraintSolver;

/**
 * Owns the Bullet dynamics world and the parts it is built from. Bullet's default gravity of
 * 10 along -Y applies.
 */
public abstract class BulletWorld implements ShakerBulletInterface {

    protected btDiscreteDynamicsWorld world;

    private btCollisionConfiguration collisionConfig;
    private btCollisionDispatcher dispatcher;
    private btBroadphaseInterface broadphase;
    private btConstraintSolver solver;

    /**
     * Loads the native library first, so no Bullet object may be made before this.
     */
    @Override
    public void init() {
        Bullet.init();
        collisionConfig = new btDefaultCollisionConfiguration();
        dispatcher = new btCollisionDispatcher(collisionConfig);
        broadphase = new btDbvtBroadphase();
        solver = new btSequentialImpulseConstraintSolver();
        world = new btDiscreteDynamicsWorld(dispatcher, broadphase, solver, collisionConfig);
    }

    @Override
    public void add(btRigidBody body) {
        world.addRigidBody(body);
    }

    @Override
    public void remove(btRigidBody body) {
        world.removeRigidBody(body);
        // the body leaves the shaker's lists too, so LottoShaker's RELOAD / FINISH_ALLOC loops end
        if (body.userData instanceof UserData) ((UserData) body.userData).dispose();
    }

    /**
     * Steps at a fixed 1/60 s, up to 5 steps to catch up a slow frame.
     */
    @Override
    public void update(float delta) {
        world.stepSimulation(delta, 5, 1f / 60f);
    }

    @Override
    public btDiscreteDynamicsWorld getWorld() {
        return world;
    }

    /**
     * The world goes before the parts it was built from.
     */
    @Override
    public void dispose() {
        if (world != null) world.dispose();
        if (solver != null) solver.dispose();
        if (broadphase != null) broadphase.dispose();
        if (dispatcher != null) dispatcher.dispose();
        if (collisionConfig != null) collisionConfig.dispose();
        world = null;
    }
}
