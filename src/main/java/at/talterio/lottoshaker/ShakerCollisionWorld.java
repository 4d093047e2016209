/*
 * A single shared physics world: the constructor is private, so the static instance is the only
 * one, and init just runs BulletObjects' setup.
 */
package at.talterio.lottoshaker;

public class ShakerCollisionWorld extends BulletObjects {

    public static final ShakerCollisionWorld instance = new ShakerCollisionWorld();

    private ShakerCollisionWorld() {
    }

    @Override
    public void init() {
        super.init();
    }
}
