package org.belmezo.jvm.scheduling;

import java.util.HashMap;
import java.util.Map;

import org.belmezo.jvm.values.ChannelDetails;

/**
 * A line of execution. A function that yields pushes a frame onto {@code frames} at
 * {@code resumeIndex}; on resume it pops it back.
 */
public class Strand {

    public Object[] frames = new Object[100];
    public int resumeIndex;
    public boolean cancel;
    public boolean yield;
    public boolean blockedOnExtern;
    public Object returnValue;
    public final Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;
    public ChannelDetails[] channelDetails = new ChannelDetails[0];

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> properties) {
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties != null ? properties : new HashMap<>();
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    public void updateChannelDetails(ChannelDetails[] channels) {
        this.channelDetails = channels;
    }
}
