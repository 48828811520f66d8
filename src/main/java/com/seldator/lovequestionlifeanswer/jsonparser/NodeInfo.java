package com.seldator.lovequestionlifeanswer.jsonparser;

import java.util.ArrayList;

/** The server's reply: {"nodes":[{"node":{...}}, ...]}. */
public class NodeInfo {
    public ArrayList<NodeWrapper> nodes;
}
