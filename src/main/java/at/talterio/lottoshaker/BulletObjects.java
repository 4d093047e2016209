/*
 * Builds and owns the scene objects of a closed physics box: `init()` makes shared render models
 * and Bullet collision shapes for the walls, the tiles and the cylinder, and the `create_*`
 * methods turn them into rigid bodies placed in the inherited `world`. Each body gets its own
 * `ModelInstance`, and its `userData` bundles that instance with the motion state, construction
 * info and body. Spheres and stars load their textures and model on demand through `assets`, so
 * `init()` must run before any `create_*` call. `dispose()` releases models, textures, shapes and
 * the asset manager after the base class cleans up.
 */
package at.talterio.lottoshaker;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.BlendingAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.utils.MeshPartBuilder;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.physics.bullet.collision.btBoxShape;
import com.badlogic.gdx.physics.bullet.collision.btCollisionShape;
import com.badlogic.gdx.physics.bullet.collision.btCylinderShape;
import com.badlogic.gdx.physics.bullet.collision.btSphereShape;
import com.badlogic.gdx.physics.bullet.dynamics.btRigidBody;
import com.badlogic.gdx.physics.bullet.linearmath.btMotionState;

/**
 * This class contains all objects and has the responsibility of creating/disposing them
 *
 */

public class BulletObjects extends BulletWorld {

    //General
    public static final float boxWidth = 6.67f;
    /**
     * Scratch vector shared by every static body creation; it only carries a translation from the
     * instance to the body within one call.
     */
    private static final Vector3 temp = new Vector3();
    /**
     * Local inertia given to every dynamic body, the same on all three axes whatever the shape.
     */
    private static final Vector3 localIneria = new Vector3(1, 1, 1);

    /**
     * Evaluated when the class is first loaded, so the graphics backend must already report the
     * screen size by then.
     */
    static final float screenRatio = (float) Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
    /**
     * The box keeps the screen's aspect ratio: at 1920x1080 the ratio is about 1.778, so the
     * height is 6.67 / 1.778 ≈ 3.75.
     */
    public static final float boxHeight = boxWidth / screenRatio;
    final float boxThickness = 0.15f;
    final float boxDepth = 2.0f;

    /**
     * Created in `init()` and used by `create_sphere` and `create_star`; disposing it also
     * releases everything loaded through it.
     */
    AssetManager assets;

    //Models
    private Model sphereModel;
    private Model boxModel;
    private Model starModel;
    private Model groundModel;
    private Model topModel;
    private Model leftWallModel;
    private Model rightWallModel;
    private Model backWallModel;
    private Model frontWallModel;
    private Model cylinderModel;
    private Model divingWallModel;

    //Textures
    private Texture boximg;

    //Shapes
    private btCollisionShape boxShape;
    private btCollisionShape sphereShape;
    private btCollisionShape groundShape;
    private btCollisionShape topShape;
    private btCollisionShape leftWallShape;
    private btCollisionShape rightWallShape;
    private btCollisionShape backWallShape;
    private btCollisionShape frontWallShape;
    private btCollisionShape cylinderShape;
    private btCollisionShape starShape;
    private btCollisionShape divingWallShape;

    /**
     * Only reachable by subclasses or this package; setup happens in `init()`, not here.
     */
    protected BulletObjects() {

    }


    @Override
    public void init() {
        // Runs the base setup before any model or shape of this class is built.
        super.init();

        final ModelBuilder modelBuilder = new ModelBuilder();
        assets = new AssetManager();


        // The last term divides two ints, so it logs the truncated whole-number ratio, not the
        // float one.
        Gdx.app.log("BulletObjects", "boxWidht: " + boxWidth + ", boxHeight: " + boxHeight + ", screenRation: " + screenRatio + ", w/h " + Gdx.graphics.getWidth() + "/" + Gdx.graphics.getHeight() + " :: " + Gdx.graphics.getWidth() / Gdx.graphics.getHeight());

        final Material wallsMaterial = new Material();
        wallsMaterial.set(ColorAttribute.createDiffuse(1, 1, 1, 1));
        // Opacity 0.2 makes the walls mostly see-through so the moving bodies stay visible.
        wallsMaterial.set(new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 0.2f));

        final Material frontWallMaterial = new Material();
        frontWallMaterial.set(ColorAttribute.createDiffuse(1f, 0, 0, 1));
        // Opacity 0 turns the red front wall fully transparent when blending is applied.
        frontWallMaterial.set(new BlendingAttribute(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA, 0));


        // The ground is built part by part so that it can carry a packed vertex colour; the other
        // walls use `createBox`.
        modelBuilder.begin();
        final MeshPartBuilder builder = modelBuilder.part("parts",  GL20.GL_TRIANGLES,
                Usage.Position | Usage.ColorPacked | Usage.Normal,
                wallsMaterial);

        builder.setColor(1f, 1f, 1f, 1f);

        builder.box(0, 0, 0, boxWidth, boxThickness, boxDepth);

        groundModel = modelBuilder.end();

        // `btBoxShape` takes half extents, hence the 0.5 scale: a 6.67 x 0.15 x 2 ground gives
        // 3.335 x 0.075 x 1.
        groundShape = new btBoxShape(new Vector3(boxWidth, boxThickness, boxDepth).scl(.5f));

        topModel = modelBuilder.createBox(boxWidth, boxThickness, boxDepth,
                wallsMaterial,
                Usage.Position | Usage.Normal);


        topShape = new btBoxShape(new Vector3(boxWidth, boxThickness, boxDepth).scl(.5f));

        rightWallModel = modelBuilder.createBox(boxThickness, boxHeight, boxDepth,
                wallsMaterial,
                Usage.Position | Usage.Normal);


        rightWallShape = new btBoxShape(new Vector3(boxThickness, boxHeight, boxDepth).scl(.5f));

        leftWallModel = modelBuilder.createBox(boxThickness, boxHeight, boxDepth,
                wallsMaterial,
                Usage.Position | Usage.Normal);

        leftWallShape = new btBoxShape(new Vector3(boxThickness, boxHeight, boxDepth).scl(.5f));


        // The visual divider is 0.03 thicker than its collision shape below, which keeps the plain
        // `boxThickness`.
        divingWallModel = modelBuilder.createBox(boxThickness + .03f, boxHeight, boxDepth,
                wallsMaterial,
                Usage.Position | Usage.Normal);

        divingWallShape = new btBoxShape(new Vector3(boxThickness, boxHeight, boxDepth).scl(.5f));

        backWallModel = modelBuilder.createBox(boxWidth, boxHeight, 0.3f,
                wallsMaterial,
                Usage.Position | Usage.Normal);

        // The back wall is 0.3 deep in both its model and its shape, twice the thickness of the
        // other walls.
        backWallShape = new btBoxShape(new Vector3(boxWidth, boxHeight, 0.3f).scl(.5f));

        frontWallModel = modelBuilder.createBox(boxWidth, boxHeight, boxThickness,
                frontWallMaterial,
                Usage.Position | Usage.Normal);
        frontWallShape = new btBoxShape(new Vector3(boxWidth, boxHeight, boxThickness).scl(.5f));

        // load texture for boxes
        boximg = new Texture(Gdx.files.internal("eurom/EuromillionGoal270.png"));
        boximg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A thin textured tile 0.8 square and 0.075 deep.
        boxModel = modelBuilder.createBox(0.8f, 0.8f, 0.075f,
                new Material(TextureAttribute.createDiffuse(boximg)),
                Usage.Position | Usage.Normal | Usage.TextureCoordinates);

        Gdx.app.log("LS", "boxmodel: " + boxModel.materials.size );

        // The collision shape is a 0.8 cube (half extents 0.4 each), deeper than the thin visual
        // tile.
        boxShape = new btBoxShape(new Vector3(.8f, .8f, .8f).scl(.5f));

        // Cylinder 0.4 wide and 2 tall with 20 divisions; `btCylinderShape` below is aligned on Y
        // with half extents 0.2, 1, 0.2.
        cylinderModel = modelBuilder.createCylinder(.4f, 2f, .4f, 20,
                wallsMaterial,
                Usage.Position | Usage.Normal);

        cylinderShape = new btCylinderShape(new Vector3(.4f, 2f, .4f).scl(.5f));


    }

    /**
     * Shortcut for bodies that need no type or figure; both are passed as 0.
     */
    private btRigidBody createRigidBody(Model model, btCollisionShape shape, Vector3 translation, boolean isStatic) {
        return createRigidBody(model, shape, translation, isStatic, 0, 0);
    }

    /**
     * Routes static bodies to `createStaticRigidBody`; dynamic bodies get mass 1 and a motion
     * state tied to their own model instance.
     */
    private btRigidBody createRigidBody(Model model, btCollisionShape shape, Vector3 translation, boolean isStatic, int inputType, int figure) {
        if (isStatic)
            return createStaticRigidBody(model, shape, translation, inputType, figure);
        ModelInstance instance = new ModelInstance(model);

        btMotionState motionState = new ShakerMotionState(instance);
        // `trn` moves the instance to `translation`, then it is turned about Z by a random whole
        // number of degrees from 0 to 360. The body starts from that transform.
        motionState.setWorldTransform(instance.transform.trn(translation).rotate(Vector3.Z, MathUtils.random(360)));
        btRigidBody.btRigidBodyConstructionInfo bodyInfo =
                new btRigidBody.btRigidBodyConstructionInfo(1f, motionState, shape, localIneria);
        btRigidBody body = new btRigidBody(bodyInfo);
        // Stars bounce less (0.4) than every other dynamic body (0.9).
        if (inputType == UserData.TYPE_STAR) body.setRestitution(0.4f);
        else body.setRestitution(0.9f);
        // Keeps the instance, motion state, construction info and body together so later code can
        // reach them from the body.
        body.userData = new UserData(instance, motionState, bodyInfo, body, inputType, figure);
        world.addRigidBody(body);
        Gdx.app.log("LS", "restitution: " + body.getRestitution() + "/" + bodyInfo.getRestitution());
        return body;
    }

    /**
     * Mass 0 and zero inertia make Bullet treat the body as immovable. With no motion state, the
     * position is written straight onto the body through `translate`.
     */
    private btRigidBody createStaticRigidBody(Model model, btCollisionShape shape, Vector3 translation, int inputType, int figure) {
        ModelInstance instance = new ModelInstance(model);
        instance.transform.trn(translation);
        btRigidBody.btRigidBodyConstructionInfo bodyInfo =
                new btRigidBody.btRigidBodyConstructionInfo(0f, null, shape, Vector3.Zero);
        btRigidBody body = new btRigidBody(bodyInfo);
        body.translate(instance.transform.getTranslation(temp));
        body.setRestitution(0.9f);
        body.userData = new UserData(instance, null, bodyInfo, body, inputType, figure);
        world.addRigidBody(body);
        return body;

    }

    /**
     * The box takes the static or dynamic path that `isStatic` selects.
     */
    public btRigidBody create_box(Vector3 translation, boolean isStatic) {
        return createRigidBody(boxModel, boxShape, translation, isStatic);
    }

    /**
     * Loads the texture for this game and figure, builds a new textured sphere and turns it into a
     * body; each call replaces `sphereModel` and `sphereShape`.
     */
    public btRigidBody create_sphere(Vector3 translation, boolean isStatic, int inputType, int figure) {

        final ModelBuilder modelBuilder = new ModelBuilder();
        assets.load(LottoShaker.currentGame + "/figures/sphereTex_" + figure + ".png", Texture.class);
        // Blocks until the texture is loaded, so `assets.get` below cannot miss it.
        assets.finishLoading();
        Texture texture = assets.get(LottoShaker.currentGame + "/figures/sphereTex_" + figure + ".png", Texture.class);

        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // A sphere of diameter 0.5 matches the 0.25-radius collision sphere.
        sphereModel = modelBuilder.createSphere(.5f, .5f, .5f, 20, 20,
                new Material(TextureAttribute.createDiffuse(texture)),
                Usage.Position | Usage.Normal | Usage.TextureCoordinates);

        sphereShape = new btSphereShape(0.25f);
        return createRigidBody(sphereModel, sphereShape, translation, isStatic, inputType, figure);
    }

    /**
     * Loads the shared gold texture, the figure's texture and the star model, then fits a box
     * shape to the scaled model.
     */
    public btRigidBody create_star(Vector3 translation, boolean isStatic, int inputType, int figure) {

        assets.load("eurom/star/gold.png", Texture.class);
        assets.load("eurom/starFigures/star_" + figure + ".png", Texture.class);
        assets.finishLoading();

        Texture tex0 = assets.get("eurom/star/gold.png", Texture.class);
        Texture tex1 = assets.get("eurom/starFigures/star_" + figure + ".png", Texture.class);
        tex1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        assets.load("eurom/star/untitled2.g3db", Model.class);
        assets.finishLoading();
        // `AssetManager` returns the same `Model` object for the same path, so later calls change
        // the scale and materials of that shared model again.
        starModel = assets.get("eurom/star/untitled2.g3db", Model.class);

        starModel.nodes.get(0).scale.set(0.0015f, 0.0015f, 0.00018f);
        // Applies the new node scale so the bounding box below measures the shrunk star.
        starModel.calculateTransforms();

        // Material 1 gets the figure texture and materials 0, 2, 3 and 4 get gold; the model must
        // have at least five materials.
        starModel.materials.get(0).clear();
        starModel.materials.get(0).set(TextureAttribute.createDiffuse(tex0));
        starModel.materials.get(1).clear();
        starModel.materials.get(1).set(TextureAttribute.createDiffuse(tex1));
        starModel.materials.get(2).clear();
        starModel.materials.get(2).set(TextureAttribute.createDiffuse(tex0));
        starModel.materials.get(3).clear();
        starModel.materials.get(3).set(TextureAttribute.createDiffuse(tex0));
        starModel.materials.get(4).clear();
        starModel.materials.get(4).set(TextureAttribute.createDiffuse(tex0));


        BoundingBox bb = new BoundingBox();
        starModel.calculateBoundingBox(bb);

        Gdx.app.log("LS", "star: " + bb.getWidth() + " height: " + bb.getHeight() + " center: " + bb.getCenter(new Vector3()) + "  : " + bb.toString());

        Vector3 temp = new Vector3();

        // Half of each bounding-box size gives the box shape's half extents, so the shape covers
        // the scaled star.
        starShape = new btBoxShape(temp.set(bb.getWidth() * 0.5f, bb.getHeight() * 0.5f, bb.getDepth() * 0.5f));

        return createRigidBody(starModel, starShape, translation, isStatic, inputType, figure);
    }



    /**
     * Cylinders carry an input type but always figure 0.
     */
    public btRigidBody create_cylinder(Vector3 translation, boolean isStatic, int inputType) {
        return createRigidBody(cylinderModel, cylinderShape, translation, isStatic, inputType, 0);
    }

    public btRigidBody create_top() {
        // Centred on the top edge at y = +boxHeight/2, matching the ground at the bottom edge.
        return createRigidBody(topModel, topShape, new Vector3(0, boxHeight / 2, 0), true);
    }

    public btRigidBody create_ground() {
        return createRigidBody(groundModel, groundShape, new Vector3(0, boxHeight / 2 * -1f, 0), true);
    }

    public btRigidBody create_rightWall() {
        // Walls sit at x = ±boxWidth/2, about ±3.335.
        return createRigidBody(rightWallModel, rightWallShape, new Vector3(boxWidth / 2, 0, 0), true);
    }

    public btRigidBody create_leftWall() {
        return createRigidBody(leftWallModel, leftWallShape, new Vector3(-boxWidth / 2, 0, 0), true);
    }

    public btRigidBody create_frontWall() {
        // Front and back walls sit at z = ±boxDepth/2, which is ±1.
        return createRigidBody(frontWallModel, frontWallShape, new Vector3(0, 0, boxDepth / 2), true);
    }

    public btRigidBody create_backWall() {
        return createRigidBody(backWallModel, backWallShape, new Vector3(0, 0, boxDepth / -2), true);
    }

    public btRigidBody create_divingWall() {
        // The divider stands at x = boxWidth/6, about 1.112, a third of the width in from the
        // right wall.
        return createRigidBody(divingWallModel, divingWallShape, new Vector3(boxWidth / 6f, 0, 0), true);
    }

    @Override
    public void dispose() {
        // Base resources are released before this class's models and shapes.
        super.dispose();
        // Disposing the manager also frees the star model and the sphere and star textures loaded
        // through it.
        if (assets != null) assets.dispose();
        if (boxModel != null) boxModel.dispose();
        // Only the sphere model built last is still referenced here.
        if (sphereModel != null) sphereModel.dispose();
        if (groundModel != null) groundModel.dispose();
        if (topModel != null) topModel.dispose();
        if (leftWallModel != null) leftWallModel.dispose();
        if (rightWallModel != null) rightWallModel.dispose();
        if (backWallModel != null) backWallModel.dispose();
        if (frontWallModel != null) frontWallModel.dispose();
        if (cylinderModel != null) cylinderModel.dispose();
        if (divingWallModel != null) divingWallModel.dispose();
        if (boximg != null) boximg.dispose();

        // Collision shapes are native Bullet objects and must be disposed explicitly.
        if (boxShape != null) boxShape.dispose();
        if (sphereShape != null) sphereShape.dispose();
        if (groundShape != null) groundShape.dispose();
        if (topShape != null) topShape.dispose();
        if (leftWallModel != null) leftWallShape.dispose();
        if (rightWallModel != null) rightWallShape.dispose();
        if (backWallShape != null) backWallShape.dispose();
        if (frontWallModel != null) frontWallShape.dispose();
        if (cylinderShape != null) cylinderShape.dispose();
        if (starShape != null) starShape.dispose();
        if (divingWallShape != null) divingWallShape.dispose();

        Gdx.app.log(getClass().getName(), "Disposed.");
    }
}
