package com.seldator.lovequestionlifeanswer.jsonparser;

/** One element of NodeInfo.nodes. */
public class NodeWrapper {
    public Node node;
}
