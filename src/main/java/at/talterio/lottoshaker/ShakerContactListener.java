/*
 * A Bullet contact listener whose contact-start callback has an empty body, so start events cause
 * no action.
 */
package at.talterio.lottoshaker;

import com.badlogic.gdx.physics.bullet.collision.ContactListener;
import com.badlogic.gdx.physics.bullet.collision.btCollisionObject;

public class ShakerContactListener extends ContactListener {
    @Override
    public void onContactStarted(btCollisionObject colObj0, btCollisionObject colObj1) {
    }
}
