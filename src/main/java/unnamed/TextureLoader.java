/*
 * Loads and releases Images, and creates an OpenGL ES texture ready for pixel upload.
 */
package unnamed;

import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

public class TextureLoader {
    /**
     * Thin wrappers so callers do not depend on Image directly.
     */
    public static Image loadImage(InputStream input, int textureResource) {
        return Image.load(input, textureResource);
    }

    public static void releaseImage(Image texture) {
        texture.release();
    }
    
    public static int createTexture(GL10 renderContext) {
        int[] textures = new int[1];
        renderContext.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        // Leaves the new texture bound as GL_TEXTURE_2D so that the caller's upload goes to it.
        renderContext.glBindTexture(3553, textureId);
        // Minification uses GL_LINEAR_MIPMAP_NEAREST and magnification uses GL_LINEAR, and both
        // axes clamp to the edge.
        renderContext.glTexParameterf(3553, 10241, 9985.0f);
        renderContext.glTexParameterf(3553, 10240, 9729.0f);
        renderContext.glTexParameterf(3553, 10242, 33071.0f);
        renderContext.glTexParameterf(3553, 10243, 33071.0f);
        // GL_MODULATE blends the texture with the current colour.
        renderContext.glTexEnvf(8960, 8704, 8449.0f);
        return textureId;
    }
}
