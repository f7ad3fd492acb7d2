/*
 * Serializable bean for a gallery item with three strings (title, image and id), each read and
 * written through its own getter and setter.
 */
package dunya.epaper.model;

import java.io.Serializable;

public class ModelGallery implements Serializable {
    /**
     * These fields are package-private and null until their setters run, so code in the same
     * package can also read them directly.
     */
    String gallery_title,gallery_image,id;

    public ModelGallery()
    {
        this.gallery_image=gallery_image;
    }
    public String getgallery_title()
    {
        return gallery_title;
    }

    public void setgallery_title(String gallery_title) {
        this.gallery_title = gallery_title;
    }
    public String getgallery_image()
    {
        return gallery_image;
    }

    public void setgallery_image(String gallery_image) {
        this.gallery_image = gallery_image;
    }
    public String getid()
    {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

}
