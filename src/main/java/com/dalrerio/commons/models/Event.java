package com.dalrerio.commons.models;

/**
 * Base of every event posted on the default EventBus; subscribers take an Event and test its type.
 */
public class Event {
}
