package app.ids;

import java.util.concurrent.atomic.AtomicInteger;

public class IdGenerator {
    // Next id to hand out, starting at 1.
    public static final AtomicInteger nextId = new AtomicInteger(1);

}
