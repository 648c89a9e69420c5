/*
 * Drives how forest animals react as the tiger moves along one track. Each group update asks
 * isInSight whether the tiger is within that group's radius of an animal's fixed distance, then
 * passes the answer to updateAnimal. updateAnimal is a per-animal state machine that goes from
 * idle through notice, alert and escape into hiding, and then peeks and returns once the alarm
 * clears. The three groups are updated and reset separately, and all reaction state lives in each
 * Animal.
 */
package com.renriren.story.hujiahuwei;

public final class ForestAnimalReactionRuntime {
    public enum Kind {RABBIT, DEER, MONKEY, DOVE}
    public enum State {IDLE, NOTICE, ALERT, ESCAPE, HIDDEN, PEEK, RETURN}

    public static final class Animal {
        public final Kind kind;
        public final float distance;
        public State state = State.IDLE;
        /**
         * Seconds spent in the current state; every transition sets it back to 0.
         */
        public float stateTime = 0f;
        /**
         * 0 means fully in view and 1 fully hidden. It changes only in ESCAPE and RETURN.
         */
        public float hideProgress = 0f;
        public float offset = 0f;
        /**
         * Flipped at the end of each return. resetAnimal leaves it and offset unchanged.
         */
        int direction = 1;
        boolean alarmed = false;

        Animal(Kind kind, float distance) {
            this.kind = kind;
            this.distance = distance;
        }

        public boolean isHidden() {
            // A peeking animal still counts as hidden.
            return state == State.HIDDEN || state == State.PEEK;
        }

        public void resetAnimal() {
            state = State.IDLE;
            hideProgress = 0f;
            stateTime = 0f;
            alarmed = false;
        }
    }

    public final Animal[] nearAnimals;
    public final Animal[] midAnimals;
    public final Animal[] farAnimals;

    public ForestAnimalReactionRuntime() {
        nearAnimals = new Animal[]{
                new Animal(Kind.RABBIT, 850f), new Animal(Kind.DEER, 1360f),
                new Animal(Kind.MONKEY, 1890f), new Animal(Kind.DOVE, 2360f)
        };
        midAnimals = new Animal[]{
                new Animal(Kind.RABBIT, 2806f), new Animal(Kind.MONKEY, 2825f)
        };
        farAnimals = new Animal[]{
                new Animal(Kind.RABBIT, 3895f), new Animal(Kind.DEER, 4260f), new Animal(Kind.MONKEY, 4700f), new Animal(Kind.DOVE, 5120f),
                new Animal(Kind.RABBIT, 5570f), new Animal(Kind.DEER, 6000f), new Animal(Kind.MONKEY, 6480f), new Animal(Kind.DOVE, 6960f)
        };
    }

    private static float clamp01(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static boolean isInSight(float tigerAt, float retained, float treeAt, float radius) {
        // A retained value below 0.42 blocks sight at any distance. The range check is inclusive:
        // a tree at 850 with radius 174 sees a tiger anywhere from 676 to 1024.
        return retained >= 0.42f && Math.abs(treeAt - tigerAt) <= radius;
    }

    public void resetNear() {
        for (Animal animal : nearAnimals) animal.resetAnimal();
    }

    public void resetMid() {
        for (Animal animal : midAnimals) animal.resetAnimal();
    }

    public void resetFar() {
        for (Animal animal : farAnimals) animal.resetAnimal();
    }

    public void updateNear(float tigerAt, float delta) {
        for (Animal animal : nearAnimals) {
            // The near and far groups pass retained as 1, so only distance decides. The mid group
            // also depends on the caller's retained value and uses a wider radius of 280.
            boolean alarmed = isInSight(tigerAt, 1f, animal.distance, 174f);
            updateAnimal(animal, alarmed, delta);
        }
    }

    public void updateMid(float tigerAt, float retained, float delta) {
        for (Animal animal : midAnimals) {
            boolean alarmed = isInSight(tigerAt, retained, animal.distance, 280f);
            updateAnimal(animal, alarmed, delta);
        }
    }

    public void updateFar(float tigerAt, float delta) {
        for (Animal animal : farAnimals) {
            boolean alarmed = isInSight(tigerAt, 1f, animal.distance, 165f);
            updateAnimal(animal, alarmed, delta);
        }
    }

    // Steps the animal's reaction: notice, alert, escape and hide, then peek and return once the tiger is gone.
    public void updateAnimal(Animal a, boolean alarmed, float delta) {
        // Delta is clamped to 0..0.05 s, so one long frame advances a timer by at most 50 ms and a
        // negative delta adds nothing.
        delta = Math.min(0.05f, Math.max(0f, delta));
        a.stateTime += delta;
        // Rabbits notice fastest at 0.23 s and monkeys slowest at 0.39 s; deer and doves take 0.33
        // s.
        float alertDelay = a.kind == Kind.RABBIT ? 0.23f : (a.kind == Kind.MONKEY ? 0.39f : 0.33f);
        switch (a.state) {
            case IDLE:
                if (alarmed) { a.state = State.NOTICE; a.stateTime = 0f; }
                break;
            case NOTICE:
                // Losing sight during NOTICE cancels back to IDLE. ALERT, by contrast, always
                // turns into ESCAPE after 0.20 s, even if the tiger has left.
                if (!alarmed) { a.state = State.IDLE; a.stateTime = 0f; }
                else if (a.stateTime >= alertDelay) { a.state = State.ALERT; a.stateTime = 0f; }
                break;
            case ALERT:
                if (a.stateTime >= 0.20f) { a.state = State.ESCAPE; a.stateTime = 0f; }
                break;
            case ESCAPE:
                // Hide times are 1.05 s for monkeys, 0.89 s for deer and 0.66 s for rabbits and
                // doves. At the 0.05 s cap a rabbit needs 14 updates, because 13 reach only 0.65
                // s.
                float hideDuration = a.kind == Kind.MONKEY ? 1.05f : (a.kind == Kind.DEER ? 0.89f : 0.66f);
                a.hideProgress = clamp01(a.stateTime / hideDuration);
                if (a.hideProgress >= 1f) { a.state = State.HIDDEN; a.stateTime = 0f; }
                break;
            case HIDDEN:
                // Doves never leave HIDDEN here. Other kinds peek after more than 1.05 s without
                // an alarm.
                if (a.kind != Kind.DOVE && !alarmed && a.stateTime > 1.05f) { a.state = State.PEEK; a.stateTime = 0f; }
                break;
            case PEEK:
                // An alarm while peeking sends the animal back to HIDDEN with a fresh timer, so it
                // waits another 1.05 s before peeking again.
                if (alarmed) { a.state = State.HIDDEN; a.stateTime = 0f; }
                else if (a.stateTime > 0.72f) { a.state = State.RETURN; a.stateTime = 0f; }
                break;
            case RETURN:
                // An alarm while returning restarts ESCAPE with stateTime 0, so hideProgress is
                // recomputed from near zero on the next update.
                if (alarmed) { a.state = State.ESCAPE; a.stateTime = 0f; break; }
                float returnDuration = a.kind == Kind.MONKEY ? 1.20f : 1.00f;
                a.hideProgress = 1f - clamp01(a.stateTime / returnDuration);
                if (a.hideProgress <= 0.001f) { a.state = State.IDLE; a.stateTime = 0f; a.direction = -a.direction; }
                break;
        }
        // Stores the last alarm flag. The transitions above read the argument, not this field.
        a.alarmed = alarmed;
    }
}
