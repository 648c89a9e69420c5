/*
 * Turns a free-form scene name into a StageLayer. The name is trimmed and lower-cased, then
 * matched against a fixed set of aliases, and each recognised scene is built fresh and wrapped in
 * an AnimalShape before it is returned. Any other name, including null and blank, yields a bare
 * NoneStage. The alias lists match stageIndexOf in StageIndex, so an alias added to one switch
 * needs the same entry in the other to get a matching index.
 */
package com.renriren.draw.stage;

import java.util.Locale;

public final class StageFactory {
    private StageFactory() {}

    public static StageLayer createStage(String name) {
        // Matching is exact after normalisation, so "Kitchen_Garden " maps to the vegetable garden
        // stage, not the kitchen, and "grass" and "grassland" give different stages.
        switch (normalizeName(name)) {
            case "field":
            case "grassland":
                return new AnimalShape(new FieldStage());
            case "grass":
                return new AnimalShape(new GrassScene());
            case "forest":
            case "woods":
                return new AnimalShape(new ForestStage());
            case "ocean":
            case "sea":
            case "underwater":
                return new AnimalShape(new OceanStage());
            case "garden":
            case "flower":
            case "meadow":
                return new AnimalShape(new GardenScene());
            case "farm":
            case "ranch":
                return new AnimalShape(new FarmStage());
            case "desert":
            case "dune":
            case "sand":
            case "sandland":
                return new AnimalShape(new DesertStage());
            case "road":
            case "street":
                return new AnimalShape(new Backdrop());
            case "sky":
            case "cloud":
                return new AnimalShape(new SkyScene());
            case "space":
            case "star":
            case "universe":
                return new AnimalShape(new SpaceStage());
            case "snow":
            case "winter":
            case "snowfield":
            case "ice":
                return new AnimalShape(new SnowScene());
            case "jurassic":
            case "dinosaur":
            case "dino":
            case "prehistoric":
                return new AnimalShape(new JurassicScene());
            case "playground":
            case "school":
            case "schoolyard":
            case "school_playground":
            case "campus":
                return new AnimalShape(new PlaygroundScene());
            case "bedroom":
            case "kidsroom":
            case "bed_room":
                return new AnimalShape(new BedroomStage());
            case "kitchen":
            case "cooking":
            case "cookroom":
                return new AnimalShape(new KitchenScene());
            case "fruit":
            case "fruit_table":
            case "picnic_table":
            case "dining_table":
                return new AnimalShape(new FruitStage());
            case "makeup":
            case "vanity":
            case "dressing_table":
            case "beauty":
                return new AnimalShape(new MakeupStage());
            case "vegetable_garden":
            case "vegetable":
            case "veggie_garden":
            case "vegetable_patch":
            case "allotment":
            case "kitchen_garden":
                return new AnimalShape(new VegetableGardenStage());
            case "pond":
            case "lake":
            case "wetland":
            case "small_pond":
            case "water_pond":
                return new AnimalShape(new PondStage());
            case "paper":
            case "sketchbook":
            case "canvas":
            case "white_paper":
            case "drawing_paper":
                return new AnimalShape(new PaperStage());
            case "theater":
            case "theatre":
            case "grand_stage":
            case "theater_stage":
            case "auditorium":
                return new AnimalShape(new TheaterBackdrop());
            // Null and blank input arrive here as "none" from normalizeName; every unmatched name
            // also falls to default.
            case "none":
            case "":
            case "default":
            default:
                // This branch alone returns the stage without an AnimalShape wrapper.
                return new NoneStage();
        }
    }

    /**
     * Returns "none" for null or whitespace-only input, otherwise the trimmed, lower-cased name;
     * StageIndex uses it too, so both lookups agree on a name.
     */
    public static String normalizeName(String name) {
        if (name == null) {
            return "none";
        }
        String normalized = name.trim().toLowerCase(Locale.US);
        return normalized.isEmpty() ? "none" : normalized;
    }
}
