package util;

import java.awt.GraphicsConfiguration;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

/**
 * This class provides static methods for retrieving images. In order
 * to avoid reloading the same image file all the time, previously loaded 
 * images are cached in an instance of WeakHashMap. Subsequent requests for
 * the same image return from the cache instead of reloading.
 */
public class ImageFactory {
    
    /**
     * Get a BufferedImage, reading it from the class path if necessary
     * 
     * @param fileName the image file to be retrieved
     * @return a non-accelerated image
     */
    public static BufferedImage getImage(String fileName) {
        // WeakHashMap keeps an entry only while its key string stays strongly reachable elsewhere,
        // so a cache hit is not guaranteed.
        BufferedImage resultImage = (BufferedImage)images.get(fileName);

        if (resultImage == null) {
            try {
                // The name resolves relative to the util package unless it starts with "/". A
                // missing resource gives a null URL, which ImageIO.read rejects with an
                // IllegalArgumentException.
                resultImage = ImageIO.read(ImageFactory.class.getResource(fileName));
                images.put(fileName, resultImage);

            } catch (IOException | IllegalArgumentException e) {
                // Nothing is cached on failure, so null is returned and a later call retries the
                // read.
                e.printStackTrace();
            }
         }

        System.out.println();
        return resultImage;
    }

    /**
     * Get a BufferedImage for the given file. The GraphicsConfiguration and
     * transparency type are ignored; the image is the same one returned by
     * getImage().
     * 
     * @param fileName the image file to be retrieved
     * @param gc a GraphicsConfiguration (unused)
     * @param transparencyType a transparency constant (unused)
     * @return the image as returned by getImage()
     */
    public static BufferedImage getCompatibleImage(String fileName, GraphicsConfiguration gc, int transparencyType) {
        return getImage(fileName);
    }

    //Map to contain previously instantiated Images
    private static WeakHashMap images = new WeakHashMap();
    
    //Map intended for compatible images
    private static WeakHashMap compatibleImages = new WeakHashMap();
}
