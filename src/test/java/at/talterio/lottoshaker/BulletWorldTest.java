package at.talterio.lottoshaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.bullet.collision.btSphereShape;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;

import org.junit.Test;

/** The shaker's physics world (desktop Bullet natives): a ball falls, then leaves the world. */
public class BulletWorldTest {

    @Test
    public void ballFallsUnderGravity() {
        BulletWorld world = new BulletWorld() { };
        world.init();
        btSphereShape shape = new btSphereShape(0.5f);
        btRigidBody ball = new btRigidBody(1f, null, shape, new Vector3(1, 1, 1));
        world.add(ball);
        for (int i = 0; i < 60; i++) {
            world.update(1f / 60f);
        }
        // one second of free fall at Bullet's default gravity: about 5 down
        assertTrue(ball.getWorldTransform().getTranslation(new Vector3()).y < -4f);

        world.remove(ball);
        assertEquals(0, world.getWorld().getNumCollisionObjects());
        ball.dispose();
        shape.dispose();
        world.dispose();
    }
}
