package com.bratevex.ikev2.logic.imc;

/** The IMC (network admission) state of an IKEv2 connection. */
public enum ImcState {
    UNKNOWN
}
