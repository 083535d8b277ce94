package app.common.data.model;

/** One cell of the image grid: the name of its image file in the asset folder. */
public class GridItem {
    /**
     * Only the file name. GridImageAdapter adds the folder.
     */
    private String imageName;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
