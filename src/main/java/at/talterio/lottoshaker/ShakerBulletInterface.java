/*
 * Declares a physics-world wrapper around a btDiscreteDynamicsWorld: adding and removing rigid
 * bodies, stepping by a time delta, setup, access to the world, and disposal.
 */
package at.talterio.lottoshaker;

import com.badlogic.gdx.physics.bullet.dynamics.btDiscreteDynamicsWorld;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.utils.Disposable;

public interface ShakerBulletInterface extends Disposable {

    public void add(btRigidBody body);

    public void remove(btRigidBody body);

    public void update(float delta);

    public void init();

    public btDiscreteDynamicsWorld getWorld();
}
