package fennelor.kidspaint.business.newsimpledraw.model;

/**
 * A simple-drawing category (getTypeMainList): the same id/desc/imageUrl bean as a colouring category; desc is its title.
 */
public class ClassesMain extends fennelor.kidspaint.business.colorpaint.choose.model.ClassesMain {
}
