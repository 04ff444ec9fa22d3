/*
 * Stand-in for the calling SDK's own server (the one com.obrenor's NexmoClient talks to), for the
 * phone-call tests. It runs on this machine only and serves, on one port:
 *  - REST under /v1/ (JSON; every call carries "Authorization: Bearer <jwt>"),
 *  - socket.io (protocol v5 / engine.io v4, as socket.io-client 2.1.0 speaks it) on the path /rtc/.
 * Requests on the socket are {"tid", "body"} and are answered with {"rid": tid, "body"} under the
 * request's success name, or under an error name (e.g. system:error:invalid-token).
 *
 * State is in memory: users (from the JWT's "sub" claim), sessions, conversations with their
 * members and numbered events, RTC legs and knockings. A server call (POST v1/knocking) dials a
 * simulated phone: the callee rings, then answers; the caller's hang-up completes the callee's leg.
 *
 * Settings (environment):
 *  PORT               port to listen on, 127.0.0.1 only (default 0 = any free port)
 *  PHONE_JWT_SECRET   HS256 secret the app server signs the voice-call JWT with; when unset, the
 *                     signature is not checked (expiry and subject still are)
 *  PHONE_RING_MS      how long the callee rings before answering (default 1000)
 *  PHONE_TALK_MS      when above 0, the callee hangs up that long after answering (default 0: it
 *                     stays until the caller hangs up)
 * On start it prints one line "PHONE_STUB_LISTENING <port>" on stdout.
 */
'use strict';

const http = require('http');
const crypto = require('crypto');
const { URL } = require('url');
const { Server } = require('socket.io');

const PORT = parseInt(process.env.PORT || '0', 10);
const SECRET = process.env.PHONE_JWT_SECRET || '';
const RING_MS = parseInt(process.env.PHONE_RING_MS || '1000', 10);
const TALK_MS = parseInt(process.env.PHONE_TALK_MS || '0', 10);
const MAX_SESSIONS_PER_USER = 20;
// A member leaves a little after its leg's last status, as on a real phone network.
const LEAVE_AFTER_MS = 200;

// ---------------------------------------------------------------------------------------------
// State

const nextId = (prefix) => `${prefix}-${crypto.randomUUID()}`;
const users = new Map();          // name -> {id, name, display_name, image_url}
const usersById = new Map();      // id -> user
const sessions = new Map();       // session id -> {id, user, socket, deviceId}
const conversations = new Map();  // cid -> {id, name, display_name, created, members: Map, events: []}
const legs = new Map();           // rtc id -> {id, cid, memberId, sessionId, state}
const knockings = new Map();      // knocking id -> {id, cid, callerMemberId, calleeMemberId}
const devices = new Map();        // device id -> {userId, body}

const now = () => new Date().toISOString();

function log(...args) {
    console.error('[phone-stub]', ...args);
}

function userFor(name, claims) {
    let u = users.get(name);
    if (!u) {
        u = { id: nextId('USR'), name, display_name: (claims && claims.display_name) || name, image_url: null };
        users.set(name, u);
        usersById.set(u.id, u);
    }
    return u;
}

// ---------------------------------------------------------------------------------------------
// JWT

function b64urlJson(part) {
    return JSON.parse(Buffer.from(part, 'base64url').toString('utf8'));
}

/** Returns {claims} for a good token, else {error: <socket error name>, message}. */
function verifyJwt(token) {
    const invalid = (message) => ({ error: 'system:error:invalid-token', message });
    if (typeof token !== 'string' || token.length === 0) return invalid('no token');
    const parts = token.split('.');
    if (parts.length !== 3) return invalid('token is not a JWT');
    let header;
    let claims;
    try {
        header = b64urlJson(parts[0]);
        claims = b64urlJson(parts[1]);
    } catch (e) {
        return invalid('token is not a JWT');
    }
    if (SECRET) {
        if (header.alg !== 'HS256') return invalid('unsupported alg ' + header.alg);
        const expected = crypto.createHmac('sha256', SECRET).update(parts[0] + '.' + parts[1]).digest();
        const given = Buffer.from(parts[2], 'base64url');
        if (given.length !== expected.length || !crypto.timingSafeEqual(given, expected)) return invalid('bad signature');
    }
    if (typeof claims.sub !== 'string' || claims.sub.length === 0) return invalid('no subject');
    if (typeof claims.exp !== 'number') return invalid('no expiry');
    if (claims.exp * 1000 <= Date.now()) return { error: 'system:error:expired-token', message: 'token expired' };
    if (typeof claims.nbf === 'number' && claims.nbf * 1000 > Date.now() + 60000) return invalid('token not yet valid');
    return { claims };
}

// ---------------------------------------------------------------------------------------------
// Conversations and events

function newConversation(name) {
    const c = {
        id: nextId('CON'),
        name: name || nextId('NAM'),
        display_name: name || '',
        created: now(),
        members: new Map(),
        events: [],
    };
    c.display_name = c.display_name || c.name;
    conversations.set(c.id, c);
    return c;
}

function conversationJson(c, withMembers) {
    const o = {
        id: c.id,
        name: c.name,
        display_name: c.display_name,
        timestamp: { created: c.created },
        sequence_number: String(c.events.length),
    };
    if (withMembers) o.members = [...c.members.values()].map(memberJson);
    return o;
}

function newMember(c, user, channel, state) {
    const m = {
        id: nextId('MEM'),
        conversation_id: c.id,
        user,
        state,
        channel,
        media: { audio_settings: { enabled: true, muted: false, earmuffed: false } },
        timestamp: {},
    };
    m.timestamp[state.toLowerCase()] = now();
    c.members.set(m.id, m);
    return m;
}

function memberJson(m) {
    return {
        id: m.id,
        conversation_id: m.conversation_id,
        state: m.state,
        user: { id: m.user.id, name: m.user.name, display_name: m.user.display_name, image_url: m.user.image_url },
        channel: m.channel,
        media: m.media,
        timestamp: m.timestamp,
    };
}

/** Numbers the event in its conversation, keeps it and sends it to every session of the conversation's users. */
function addEvent(c, type, from, body, extra) {
    const e = Object.assign({ cid: c.id, id: c.events.length + 1, type, from, timestamp: now(), body }, extra || {});
    c.events.push(e);
    const userIds = new Set([...c.members.values()].map((m) => m.user.id));
    for (const s of sessions.values()) {
        if (s.socket && userIds.has(s.user.id)) {
            const payload = Object.assign({}, e);
            delete payload.type;
            s.socket.emit(type, payload);
        }
    }
    return e;
}

function memberEventBody(m) {
    return {
        user: { id: m.user.id, name: m.user.name, display_name: m.user.display_name, image_url: m.user.image_url },
        channel: m.channel,
        media: m.media,
        timestamp: m.timestamp,
    };
}

function legStatus(c, m, status) {
    m.legStatus = m.legStatus || [];
    m.legStatus.push({ conversation_id: c.id, member_id: m.id, status, date: now() });
    for (const l of m.channel.legs || []) l.status = status;
    const legId = (m.channel.legs && m.channel.legs[0] && m.channel.legs[0].leg_id) || m.id;
    addEvent(c, 'leg:status:update', m.id, { leg_id: legId, type: m.channel.type, statusHistory: m.legStatus.slice() });
}

function leave(c, m) {
    if (m.state === 'LEFT') return;
    m.state = 'LEFT';
    m.timestamp.left = now();
    addEvent(c, 'member:left', m.id, memberEventBody(m));
}

/** The simulated phone at the other end: it rings, then answers (or rejects a number it can't dial). */
function dialPhone(k) {
    const c = conversations.get(k.cid);
    const callee = c.members.get(k.calleeMemberId);
    const valid = /^\+?[0-9]{6,15}$/.test(callee.user.name);
    // The callee joins with its leg ringing (the app sees RINGING once, from this event).
    callee.state = 'JOINED';
    callee.timestamp.joined = now();
    callee.legStatus = [{ conversation_id: c.id, member_id: callee.id, status: 'ringing', date: now() }];
    callee.channel.legs[0].status = 'ringing';
    addEvent(c, 'member:joined', callee.id, memberEventBody(callee));
    if (!valid) {
        setTimeout(() => {
            legStatus(c, callee, 'rejected');
            setTimeout(() => leave(c, callee), LEAVE_AFTER_MS);
        }, 100);
        return;
    }
    k.answerTimer = setTimeout(() => {
        if (callee.state !== 'JOINED') return;
        legStatus(c, callee, 'answered');
        k.answered = true;
        if (TALK_MS > 0) {
            k.talkTimer = setTimeout(() => {
                if (callee.state === 'LEFT') return;
                legStatus(c, callee, 'completed');
                setTimeout(() => leave(c, callee), LEAVE_AFTER_MS);
            }, TALK_MS);
        }
    }, RING_MS);
}

/** The caller left: the callee's leg ends (cancelled while ringing, completed once answered). */
function endCall(c, caller) {
    for (const k of knockings.values()) {
        if (k.cid !== c.id || k.callerMemberId !== caller.id) continue;
        clearTimeout(k.answerTimer);
        clearTimeout(k.talkTimer);
        const callee = c.members.get(k.calleeMemberId);
        if (callee && callee.state !== 'LEFT' && !k.ending) {
            k.ending = true;
            legStatus(c, callee, k.answered ? 'completed' : 'cancelled');
            setTimeout(() => {
                leave(c, callee);
                leave(c, caller);
            }, LEAVE_AFTER_MS);
            return;
        }
    }
    leave(c, caller);
}

// ---------------------------------------------------------------------------------------------
// REST

function send(res, status, obj) {
    const text = obj === undefined ? '' : JSON.stringify(obj);
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(text);
}

function error(res, status, type, message) {
    send(res, status, { type, title: message, code: type, detail: message });
}

function readBody(req) {
    return new Promise((resolve) => {
        const chunks = [];
        req.on('data', (d) => chunks.push(d));
        req.on('end', () => {
            const text = Buffer.concat(chunks).toString('utf8');
            if (!text) return resolve({});
            try {
                resolve(JSON.parse(text));
            } catch (e) {
                resolve({ _raw: text });
            }
        });
    });
}

function page(items, pageSize, path) {
    return { page_size: pageSize, _embedded: { data: { [path]: items } }, _links: {} };
}

async function handleRest(req, res) {
    const url = new URL(req.url, 'http://localhost');
    const p = url.pathname.replace(/\/+$/, '').split('/').filter(Boolean); // ["v1", ...]
    if (p[0] !== 'v1') return error(res, 404, 'http:error:not-found', 'no such path ' + url.pathname);

    const auth = req.headers['authorization'] || '';
    const v = verifyJwt(auth.startsWith('Bearer ') ? auth.substring(7) : '');
    if (v.error) return error(res, 401, v.error, v.message);
    const me = userFor(v.claims.sub, v.claims);
    const session = sessions.get(req.headers['x-session-id'] || '');
    const body = req.method === 'GET' || req.method === 'DELETE' ? {} : await readBody(req);
    const q = (k) => url.searchParams.get(k);
    const m = req.method;
    log(m, url.pathname + url.search);

    // v1/users/{id}[/sessions|/conversations]
    if (p[1] === 'users' && p.length >= 3) {
        const u = usersById.get(p[2]);
        if (!u) return error(res, 404, 'user:error:not-found', 'user not found');
        if (p.length === 3 && m === 'GET') return send(res, 200, u);
        if (p[3] === 'sessions' && m === 'GET') {
            const list = [...sessions.values()].filter((s) => s.user.id === u.id).map((s) => ({ id: s.id, user: { id: u.id, name: u.name } }));
            return send(res, 200, page(list, list.length, 'sessions'));
        }
        if (p[3] === 'conversations' && m === 'GET') {
            const list = [...conversations.values()]
                .filter((c) => [...c.members.values()].some((mm) => mm.user.id === u.id && mm.state !== 'LEFT'))
                .map((c) => conversationJson(c, false));
            return send(res, 200, page(list, parseInt(q('page_size') || '10', 10), 'conversations'));
        }
    }

    // v1/devices/{device_id}
    if (p[1] === 'devices' && p.length === 3) {
        if (m === 'PUT') devices.set(p[2], { userId: me.id, body });
        else if (m === 'DELETE') devices.delete(p[2]);
        return send(res, 200, {});
    }

    // v1/legs: the caller's media leg answering its SDP offer
    if (p[1] === 'legs' && p.length === 2 && m === 'POST') {
        const offer = body.body && body.body.offer;
        if (!offer || typeof offer.sdp !== 'string') return error(res, 400, 'http:error:validation-fail', 'body.offer.sdp is required');
        const leg = { id: nextId('RTC'), cid: null, memberId: null, sessionId: body.originating_session || (session && session.id), offer: offer.sdp, state: 'open' };
        legs.set(leg.id, leg);
        return send(res, 200, { rtc_id: leg.id, sdp: answerSdp(offer.sdp) });
    }

    // v1/knocking: a server call to a phone number
    if (p[1] === 'knocking') {
        if (p.length === 2 && m === 'POST') return knock(res, me, body);
        if (p.length === 3 && m === 'DELETE') {
            const k = knockings.get(p[2]);
            if (!k) return error(res, 404, 'knocking:error:not-found', 'knocking not found');
            const c = conversations.get(k.cid);
            endCall(c, c.members.get(k.callerMemberId));
            return send(res, 200, {});
        }
    }

    // v1/conversations[/{cid}[/...]]
    if (p[1] === 'conversations') {
        if (p.length === 2 && m === 'POST') {
            const c = newConversation(body.name);
            if (body.display_name) c.display_name = body.display_name;
            return send(res, 200, { id: c.id, href: '', name: c.name });
        }
        const c = conversations.get(p[2]);
        if (!c) return error(res, 404, 'conversation:error:not-found', 'conversation not found');
        if (p.length === 3 && m === 'GET') return send(res, 200, conversationJson(c, q('members') === 'all'));

        if (p[3] === 'members') {
            if (p.length === 4 && m === 'GET') {
                return send(res, 200, page([...c.members.values()].map(memberJson), parseInt(q('page_size') || '100', 10), 'members'));
            }
            if (p.length === 4 && m === 'POST') {
                const u = body.user_id ? usersById.get(body.user_id) : users.get(body.user_name || body.name || me.name);
                if (!u) return error(res, 404, 'user:error:not-found', 'user not found');
                const state = (body.action || body.state || 'join').toLowerCase().startsWith('invite') ? 'INVITED' : 'JOINED';
                const mm = newMember(c, u, body.channel || { type: 'app' }, state);
                if (body.media && body.media.audio_settings) Object.assign(mm.media.audio_settings, body.media.audio_settings);
                addEvent(c, state === 'INVITED' ? 'member:invited' : 'member:joined', mm.id, memberEventBody(mm));
                return send(res, 200, { id: mm.id, user_id: u.id, state: mm.state });
            }
            const mm = p[4] === 'me'
                ? [...c.members.values()].find((x) => x.user.id === me.id)
                : c.members.get(p[4]);
            if (!mm) return error(res, 404, 'conversation:error:member-not-found', 'member not found');
            if (p.length === 5 && m === 'GET') return send(res, 200, memberJson(mm));
            if (p.length === 5 && m === 'DELETE') {
                endCall(c, mm);
                return send(res, 200, memberJson(mm));
            }
        }

        if (p[3] === 'events') {
            if (p.length === 4 && m === 'GET') {
                const start = parseInt(q('start_id') || '1', 10);
                const end = parseInt(q('end_id') || String(c.events.length), 10);
                let list = c.events.filter((e) => e.id >= start && e.id <= end);
                if ((q('order') || '').toLowerCase() === 'desc') list = list.slice().reverse();
                if (q('event_type')) list = list.filter((e) => e.type === q('event_type'));
                const size = parseInt(q('page_size') || '60', 10);
                return send(res, 200, page(list.slice(0, size), size, 'events'));
            }
            if (p.length === 4 && m === 'POST') {
                if (typeof body.type !== 'string') return error(res, 400, 'http:error:validation-fail', 'type is required');
                const from = c.members.get(body.from);
                if (!from) return error(res, 404, 'conversation:error:member-not-found', 'from is not a member');
                if (body.type === 'audio:mute:on' || body.type === 'audio:mute:off') {
                    from.media.audio_settings.muted = body.type === 'audio:mute:on';
                }
                const extra = body.to ? { to: body.to } : {};
                const e = addEvent(c, body.type, from.id, body.body || {}, extra);
                return send(res, 200, { id: e.id, href: '', timestamp: e.timestamp });
            }
            if (p.length === 5 && m === 'DELETE') {
                const e = c.events.find((x) => String(x.id) === p[4]);
                if (!e) return error(res, 404, 'event:error:not-found', 'event not found');
                const d = addEvent(c, 'event:delete', q('from') || e.from, { event_id: e.id });
                return send(res, 200, { id: d.id, timestamp: d.timestamp });
            }
        }

        if (p[3] === 'rtc') {
            if (p.length === 4 && m === 'POST') {
                const offer = body.body && body.body.offer;
                const leg = { id: nextId('RTC'), cid: c.id, memberId: body.from, sessionId: body.originating_session, state: 'open' };
                legs.set(leg.id, leg);
                if (offer && offer.sdp) setTimeout(() => emitRtcAnswer(c, leg, offer.sdp), 10);
                return send(res, 200, { rtc_id: leg.id });
            }
            const leg = legs.get(p[4]);
            if (!leg) return error(res, 404, 'rtc:error:not-found', 'rtc leg not found');
            if (p.length === 5 && m === 'DELETE') {
                leg.state = 'closed';
                return send(res, 200, {});
            }
            if (p.length === 5 && m === 'PUT') {
                const offer = body.body && body.body.offer;
                const sdp = offer && offer.sdp ? answerSdp(offer.sdp) : '';
                return send(res, 200, { id: c.events.length, rtc_id: leg.id, sdp });
            }
            if (p.length === 6 && m === 'PUT') return send(res, 200, {});
        }
    }

    return error(res, 404, 'http:error:not-found', `no such path ${m} ${url.pathname}`);
}

function knock(res, me, body) {
    const ch = body.channel || {};
    const to = ch.to || {};
    if (to.type !== 'phone' || typeof to.number !== 'string' || !to.number) {
        return error(res, 400, 'http:error:validation-fail', 'channel.to must be a phone number');
    }
    const leg = legs.get(ch.id);
    if (!leg) return error(res, 404, 'rtc:error:not-found', 'channel.id is not an rtc leg of this server');

    const c = newConversation(null);
    // The caller's own media leg is up once its offer is answered.
    const callerLegs = [{ leg_id: leg.id, status: 'answered' }];
    const caller = newMember(c, me, { type: 'app', from: ch.from || { type: 'app', user: me.name }, to, legs: callerLegs }, 'JOINED');
    leg.cid = c.id;
    leg.memberId = caller.id;
    const calleeUser = { id: nextId('USR'), name: to.number, display_name: to.number, image_url: null };
    const callee = newMember(c, calleeUser, { type: 'phone', from: ch.from || { type: 'app', user: me.name }, to,
        legs: [{ leg_id: nextId('LEG'), status: 'started' }] }, 'INVITED');
    const k = { id: nextId('KNO'), cid: c.id, callerMemberId: caller.id, calleeMemberId: callee.id,
        customData: body.properties && body.properties.custom_data, answered: false };
    knockings.set(k.id, k);

    send(res, 200, { id: k.id, timestamp: { created: now() }, channel: { from: ch.from || { type: 'app', user: me.name }, to } });

    // The caller's member:joined carries the client_ref of the knocking, which hands the call to the app.
    setTimeout(() => {
        addEvent(c, 'member:joined', caller.id, memberEventBody(caller), { client_ref: body.client_ref });
        setTimeout(() => dialPhone(k), 200);
    }, 100);
}

/** An SDP answer that mirrors the offer's media sections (audio only, inactive ICE). */
function answerSdp(offer) {
    const lines = ['v=0', `o=- ${Date.now()} 2 IN IP4 127.0.0.1`, 's=-', 't=0 0'];
    const media = offer.split(/\r?\n/).filter((l) => l.startsWith('m='));
    for (const ml of media.length ? media : ['m=audio 9 UDP/TLS/RTP/SAVPF 111']) {
        const f = ml.split(' ');
        lines.push(`${f[0]} 9 ${f[2] || 'UDP/TLS/RTP/SAVPF'} ${f.slice(3).join(' ') || '111'}`, 'c=IN IP4 127.0.0.1', 'a=sendrecv');
    }
    return lines.join('\r\n') + '\r\n';
}

function emitRtcAnswer(c, leg, offerSdp) {
    const s = sessions.get(leg.sessionId);
    if (s && s.socket) s.socket.emit('rtc:answer', { cid: c.id, from: leg.memberId, timestamp: now(), body: { rtc_id: leg.id, answer: answerSdp(offerSdp) } });
}

// ---------------------------------------------------------------------------------------------
// Socket

function onSocket(socket) {
    log('socket connected', socket.id, socket.handshake.query && socket.handshake.query.session_id ? 'reconnect' : '');
    const reply = (name, tid, body) => socket.emit(name, { rid: tid, body: body || {} });
    const fail = (name, tid, message) => socket.emit(name, { rid: tid, body: { code: name, description: message } });

    // A reconnection carries session_id and token in its query.
    const hq = socket.handshake.query || {};
    if (hq.session_id && sessions.has(hq.session_id) && !verifyJwt(hq.token).error) {
        const s = sessions.get(hq.session_id);
        s.socket = socket;
        socket.data.sessionId = s.id;
    }

    socket.on('session:login', (msg) => {
        const tid = msg && msg.tid;
        const b = (msg && msg.body) || {};
        const v = verifyJwt(b.token);
        if (v.error) {
            log('login refused:', v.message);
            return fail(v.error, tid, v.message);
        }
        const u = userFor(v.claims.sub, v.claims);
        const open = [...sessions.values()].filter((s) => s.user.id === u.id && s.socket && s.socket.connected);
        if (open.length >= MAX_SESSIONS_PER_USER) return fail('session:error:max-open-sessions', tid, 'too many sessions');
        const s = { id: nextId('SES'), user: u, socket, deviceId: b.device_id, exp: v.claims.exp };
        sessions.set(s.id, s);
        socket.data.sessionId = s.id;
        log('login', u.name, s.id);
        reply('session:success', tid, { id: s.id, user_id: u.id, name: u.name, display_name: u.display_name, image_url: u.image_url });
    });

    socket.on('session:update-token', (msg) => {
        const tid = msg && msg.tid;
        const s = sessions.get(socket.data.sessionId);
        const v = verifyJwt(msg && msg.body && msg.body.token);
        if (v.error) return fail(v.error, tid, v.message);
        if (!s || v.claims.sub !== s.user.name) return fail('system:error:invalid-token', tid, 'token is for another user');
        s.exp = v.claims.exp;
        reply('session:update-token:success', tid, {});
    });

    socket.on('session:logout', (msg) => {
        const tid = msg && msg.tid;
        const s = sessions.get(socket.data.sessionId);
        if (s) sessions.delete(s.id);
        socket.data.sessionId = null;
        log('logout', s ? s.user.name : '');
        reply('session:logged-out', tid, {});
    });

    socket.onAny((name, msg) => {
        if (['session:login', 'session:update-token', 'session:logout'].includes(name)) return;
        log('socket event without handler', name);
        if (msg && msg.tid) fail('system:error:not-supported', msg.tid, name + ' is not supported here');
    });

    socket.on('disconnect', (reason) => {
        log('socket disconnected', reason);
        const s = sessions.get(socket.data.sessionId);
        if (s && s.socket === socket) s.socket = null;
    });
}

// ---------------------------------------------------------------------------------------------
// Start

const server = http.createServer((req, res) => {
    handleRest(req, res).catch((e) => {
        log('error', e && e.stack);
        if (!res.headersSent) error(res, 500, 'system:error:internal', String(e));
    });
});
const io = new Server(server, { path: '/rtc', transports: ['websocket', 'polling'], allowEIO3: true, serveClient: false });
io.on('connection', onSocket);

server.listen(PORT, '127.0.0.1', () => {
    console.log('PHONE_STUB_LISTENING ' + server.address().port);
});

process.on('SIGTERM', () => server.close(() => process.exit(0)));
// With --exit-with-stdin (as the tests start it), the server ends when its parent closes stdin or dies.
if (process.argv.includes('--exit-with-stdin')) {
    process.stdin.on('end', () => process.exit(0));
    process.stdin.resume();
}
